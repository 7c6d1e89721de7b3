/*
 * Holder for the fee-total row: the constructor finds the total TextView once, and setItem shows
 * the FeeTotalItem's total. A null item leaves the text from the previous binding in place.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderFeeTotalItem extends BaseRecyclerViewHolder {

    private final TextView mTotal;

    public ViewHolderFeeTotalItem(final View itemView) {
        super(itemView);
        mTotal = itemView.findViewById(R.id.total_amount);
    }

    @Override
    public void setItem(final BaseAdapterItem baseAdapterItem, final int pos) {
        final FeeTotalItem totalItem = (FeeTotalItem) baseAdapterItem;
        if (totalItem != null) {
            mTotal.setText(totalItem.getTotal());
        }
    }
}
