/*
 * Holds the label and value text views of one detail row and fills them from a DetailItem when the
 * adapter binds a position.
 */
package com.velrevia.deco.profile.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

class ViewHolderDetailItem extends BaseRecyclerViewHolder {

    private TextView mLabel;
    private TextView mValue;

    public ViewHolderDetailItem(View v) {
        super(v);
        this.mLabel = v.findViewById(R.id.txv_detail_label);
        this.mValue = v.findViewById(R.id.txv_detail_value);
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        // Expects a DetailItem; any other item throws ClassCastException here.
        DetailItem dItem = (DetailItem) item;
        // Either view may be missing from the layout, so each is set only if findViewById found
        // it.
        if (mLabel != null) {
            mLabel.setText(dItem.getLabel());
        }
        if (mValue != null) {
            mValue.setText(dItem.getValue());
        }
    }
}
