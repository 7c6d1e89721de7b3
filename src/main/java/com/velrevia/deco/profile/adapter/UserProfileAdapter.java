/*
 * Feeds a mixed list of section headers and label-value rows into a RecyclerView. getItemViewType
 * maps each entry's class to a view type, onCreateViewHolder turns that type into the matching
 * holder with its inflated layout, and onBindViewHolder hands the entry to that holder, which
 * casts it back. The list is kept by reference, so changes to it show up on the next bind.
 */
package com.velrevia.deco.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

import java.util.List;

public class UserProfileAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private final List<BaseAdapterItem> items;

    public UserProfileAdapter(List<BaseAdapterItem> items) {
        this.items = items;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolderSectionItem(inflate(parent, R.layout.view_section_item));
            // Type 1 and any other value, including the -1 for unknown items, get a detail holder.
            default:
                return new ViewHolderDetailItem(inflate(parent, R.layout.view_detail));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {

        viewHolder.setItem(this.items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof SectionItem) {
            return 0;
        }
        if (this.items.get(position) instanceof DetailItem) {
            return 1;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    private View inflate(ViewGroup parent, int id) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With false, the parent only supplies layout params; the RecyclerView attaches the view
        // itself.
        return inflater.inflate(id, parent, false);
    }
}
