/*
 * Fee-payment row whose month and payment mode become the base item's primary and secondary text,
 * with bank, paid date, cheque number and a CommonData record held alongside. ViewHolderFeeItem
 * reads the mode to decide whether bank and cheque number are shown, and takes the student details
 * from the CommonData record.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.FeeData.CommonData;

public class FeeItem extends BaseAdapterItem {

    private final String mBank;
    private final String mPaidDate;
    private final String mChequeNo;
    private final CommonData commonData;

    public FeeItem(final String month, final String mode, final String bank, final String paidDate, final String chequeNo, final CommonData commonData) {
        super(month, mode);
        this.mBank = bank;
        this.mPaidDate = paidDate;
        this.mChequeNo = chequeNo;
        this.commonData = commonData;
    }

    public String getMonth() {
        return primaryText;
    }

    public String getMode() {
        return secondaryText;
    }

    public String getBank() {
        return mBank;
    }

    public String getPaidDate() {
        return mPaidDate;
    }

    public String getChequeNo() {
        return mChequeNo;
    }

    public CommonData getCommonData() {
        return commonData;
    }
}
