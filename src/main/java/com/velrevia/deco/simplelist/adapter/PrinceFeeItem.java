/*
 * Fee-breakdown row: payment mode and title are stored as the base item's primary and secondary
 * text. The paid, actual and concession amounts are kept as strings exactly as passed, and nothing
 * here parses them or does any arithmetic with them.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class PrinceFeeItem extends BaseAdapterItem {

    private final String mPaid;
    private final String mActual;
    private final String mConcession;

    public PrinceFeeItem(final String mode, final String title, final String paid,
                         final String actual, final String concession) {
        super(mode, title);
        this.mPaid = paid;
        this.mActual = actual;
        this.mConcession = concession;
    }

    public String getMode() {
        return primaryText;
    }

    public String getTitle() {
        return secondaryText;
    }

    public String getPaid() {
        return mPaid;
    }

    public String getActual() {
        return mActual;
    }

    public String getConcession() {
        return mConcession;
    }
}
