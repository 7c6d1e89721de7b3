package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderThoughtItem extends BaseRecyclerViewHolder {

    private final TextView mPrimaryText;

    private final TextView mSecondaryText;

    /**
     * Instantiates a new List item view holder.
     *
     * @param itemView the item view
     */
    public ViewHolderThoughtItem(View itemView) {
        super(itemView);
        this.mPrimaryText = itemView.findViewById(R.id.txv_label_primary);
        this.mSecondaryText = itemView.findViewById(R.id.txv_label_secondary);
    }

    /**
     * Sets the item.
     *
     * @param item     the item
     * @param position the position
     */
    @Override
    public void setItem(BaseAdapterItem item, int position) {
        ThoughtItem thoughtItem = (ThoughtItem) item;
        // getThought() must not be null; both "&nbsp;" and "&quot;" are removed, so quoted text
        // loses its quotes.
        String thought = thoughtItem.getThought().replaceAll("&nbsp;","").replaceAll("&quot;","");
        // A layout without either id skips the whole bind, so neither label is updated.
        if (mPrimaryText != null && mSecondaryText != null) {
            mPrimaryText.setText(thought);
            mSecondaryText.setText(thoughtItem.getSubmitter());
        }
    }
}
