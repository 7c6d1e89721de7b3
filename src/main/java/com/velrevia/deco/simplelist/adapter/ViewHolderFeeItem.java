/*
 * Holder for a fee-payment row. setItem shows the month and mode, shows the bank and cheque number
 * only when the mode is Cheque, and prefixes the paid date. It also builds labelled admission,
 * class, name and father's-name lines from the item's CommonData through Utils.getDecoratedText.
 * Views are injected by the ViewBinder, and taps on the layout report the stored position to
 * OnFeeItemClickCallback.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.StringUtils;
import com.velrevia.deco.utils.Utils;

public class ViewHolderFeeItem extends BaseRecyclerViewHolder {

    @BindView(R.id.txv_cheque_no)
    TextView mChequeNo;
    @BindView(R.id.txv_paid_date)
    TextView mPaidDate;
    @BindView(R.id.txv_adm_no)
    TextView mAdmissionNumber;
    @BindView(R.id.txv_class)
    TextView mClassNumber;
    @BindView(R.id.txv_student_name)
    TextView mStudentName;
    @BindView(R.id.txv_father_name)
    TextView mFatherName;
    @BindView(R.id.txv_rec_month)
    TextView mMonth;
    @BindView(R.id.txv_mode)
    TextView mMode;
    @BindView(R.id.txv_bank)
    TextView mBank;
    @BindView(R.id.lyt_fee)
    RelativeLayout mLayout;
    private final OnFeeItemClickCallback mCallback;
    private int pos;

    /**
     * Implemented by the list's owner; it receives the adapter position recorded by the most
     * recent setItem.
     */
    public interface OnFeeItemClickCallback {
        public void onFeeClick(int pos);
    }

    public ViewHolderFeeItem(final View itemView, final OnFeeItemClickCallback callback) {
        super(itemView);
        this.mCallback = callback;
    }

    @Override
    public void setItem(final BaseAdapterItem baseAdapterItem, final int pos) {
        // Stored first so that onclick reports the position of the row this recycled holder
        // currently shows.
        this.pos = pos;
        final FeeItem feeItem = (FeeItem) baseAdapterItem;
        mMode.setText(feeItem.getMode());
        mMonth.setText(feeItem.getMonth());
        // The match ignores case, so "cheque" or "CHEQUE" also reveal both fields; any other mode
        // hides them with GONE so they take up no space.
        if ("Cheque".equalsIgnoreCase(feeItem.getMode())) {
            mChequeNo.setVisibility(View.VISIBLE);
            mBank.setVisibility(View.VISIBLE);
            mChequeNo.setText("Cheque No : " + feeItem.getChequeNo());
            mBank.setText(feeItem.getBank());
        } else {
            // Hiding also matters for recycling: a holder that last showed a cheque row must not
            // keep showing its bank and number.
            mChequeNo.setVisibility(View.GONE);
            mBank.setVisibility(View.GONE);
        }
        // When StringUtils.isEmpty reports the paid date as empty, the field is left blank instead
        // of showing a bare "Paid Date : " label.
        mPaidDate.setText(StringUtils.isEmpty(feeItem.getPaidDate()) ? "" : "Paid Date : " + feeItem.getPaidDate());
        // The label and value are joined first, then the combined text and the raw value are
        // passed to getDecoratedText; the same three steps repeat for class, name and father's
        // name.
        CharSequence admissionNumber = "Adm No : "+feeItem.getCommonData().getAdmNo();
        admissionNumber = Utils.getDecoratedText(admissionNumber, feeItem.getCommonData().getAdmNo());
        mAdmissionNumber.setText(StringUtils.isEmpty(admissionNumber) ? "" : admissionNumber);
        CharSequence cls = "Class : " + feeItem.getCommonData().getcClass();
        cls = Utils.getDecoratedText(cls, feeItem.getCommonData().getcClass());
        mClassNumber.setText(StringUtils.isEmpty(cls) ? "" : cls);
        CharSequence name = "Name : " + feeItem.getCommonData().getStudentName();
        name = Utils.getDecoratedText(name, feeItem.getCommonData().getStudentName());
        mStudentName.setText(StringUtils.isEmpty(name) ? "" : name);
        CharSequence dad = "Father's Name : " + feeItem.getCommonData().getFatherName();
        dad = Utils.getDecoratedText(dad, feeItem.getCommonData().getFatherName());
        mFatherName.setText(StringUtils.isEmpty(dad) ? "" : dad);
    }

    @OnClick(R.id.lyt_fee)
    public void onclick() {
        mCallback.onFeeClick(pos);
    }
}
