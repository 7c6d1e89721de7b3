/*
 * Fee-total row: the total is stored as primary text, and ViewHolderFeeTotalItem displays it.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class FeeTotalItem extends BaseAdapterItem {

    public FeeTotalItem(final String total) {
        super(total);
    }

    public String getTotal() {
        return primaryText;
    }
}
