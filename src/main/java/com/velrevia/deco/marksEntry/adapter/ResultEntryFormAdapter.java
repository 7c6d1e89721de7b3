/*
 * Builds a RecyclerView form from a mixed list of dropdown and button items. getItemViewType picks
 * a view type by the item's class, onCreateViewHolder turns that type into a holder wired to the
 * matching callback, and onBindViewHolder hands each item and its position to the holder's
 * setItem. The adapter keeps the caller's list as given and does not copy it, so the caller's
 * edits to it show after a redraw.
 */
package com.velrevia.deco.marksEntry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.adapterItems.ButtonItem;
import com.velrevia.deco.adapterItems.OnButtonItemClick;
import com.velrevia.deco.adapterItems.ViewHolderButtonItem;

import java.util.List;

public class ResultEntryFormAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private final List<BaseAdapterItem> mAdapterItems;
    /**
     * Handed to every dropdown holder, which reports each pick through it.
     */
    private final OnDropdownSelected mCallback;
    /**
     * Handed to every button holder, which reports its clicks through it.
     */
    private final OnButtonItemClick mBtnCallback;

    public interface OnDropdownSelected {
        void onItemClick(BaseAdapterItem item, int position);
    }

    public ResultEntryFormAdapter(final List<BaseAdapterItem> adapterItems,
                                  OnDropdownSelected callback,
                                  OnButtonItemClick btnCallback) {
        mAdapterItems = adapterItems;
        mCallback = callback;
        mBtnCallback = btnCallback;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        BaseRecyclerViewHolder holder;
        // The view types are those returned by getItemViewType. Type 0 gets the dropdown layout,
        // and every other value, 1 and -1 alike, gets the button layout and holder.
        switch (viewType){
            case 0:
                holder = new ViewHolderDropDownItem(inflate(parent, R.layout.view_category), mCallback);
                break;

            default:
                holder = new ViewHolderButtonItem(inflate(parent, R.layout.view_button), mBtnCallback);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        // The holder does all field setting itself, so one call binds any row type.
        holder.setItem(mAdapterItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mAdapterItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in order, so an item that is both a dropdown and a button item
        // is typed as a dropdown. An item that is neither returns -1.
        BaseAdapterItem item = mAdapterItems.get(position);
        if (item instanceof DropdownItem) {
            return 0;
        } else if (item instanceof ButtonItem){
            return 1;
        }
        return -1;
    }

    private View inflate(final ViewGroup parent, final int layoutRes) {
        // Passing false for attachToRoot leaves attaching to the RecyclerView, while the parent
        // still supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
