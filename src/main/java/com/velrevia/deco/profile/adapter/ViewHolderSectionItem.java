/*
 * Holds the header text view of a section row and sets it to a SectionItem's label on bind.
 */
package com.velrevia.deco.profile.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

class ViewHolderSectionItem extends BaseRecyclerViewHolder {

    private TextView sectionHeader;

    ViewHolderSectionItem(View v) {
        super(v);
        this.sectionHeader = v.findViewById(R.id.txv_category_item);
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        // Expects a SectionItem, which the adapter routes here only for view type 0; other items
        // throw ClassCastException.
        SectionItem sItem = (SectionItem) item;
        // Skipped when the layout has no header view.
        if (this.sectionHeader != null) {
            sectionHeader.setText(sItem.getLabel());
        }
    }
}
