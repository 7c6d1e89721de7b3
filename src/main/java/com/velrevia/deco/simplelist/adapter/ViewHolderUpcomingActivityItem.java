package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderUpcomingActivityItem extends BaseRecyclerViewHolder {

    private final TextView mPrimaryText;

    private final TextView mSecondaryText;


    /**
     * Instantiates a new List item view holder.
     *
     * @param itemView the item view
     */
    public ViewHolderUpcomingActivityItem(View itemView) {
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
        UpcomingActivityItem upcomingActivityItem = (UpcomingActivityItem) item;

        // Both labels are updated only when both ids exist in the layout; if either is missing,
        // neither label changes.
        if (mPrimaryText != null && mSecondaryText != null) {
            mPrimaryText.setText(upcomingActivityItem.getActivity());
            // The date is shown exactly as stored, with no formatting.
            mSecondaryText.setText(upcomingActivityItem.getDate());
        }
    }
}
