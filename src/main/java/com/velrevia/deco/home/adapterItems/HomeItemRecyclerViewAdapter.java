/*
 * Shows dashboard menu entries as a RecyclerView list of buttons, each inflated from one row
 * layout and filled from a DashboardMenuItem. Clicks are not handled here: each button reports its
 * bound position to the callback given at construction, and the caller maps that position back to
 * its own list.
 */
package com.velrevia.deco.home.adapterItems;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevia.deco.R;

import java.util.List;

public class HomeItemRecyclerViewAdapter extends RecyclerView.Adapter<HomeItemRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so the item count and each bind read the caller's list
     * directly.
     */
    private final List<DashboardMenuItem> mDashboardMenuItems;
    private final OnMenuItemClickCallback callback;

    public interface OnMenuItemClickCallback {
        void onItemClick(int pos);
    }

    public HomeItemRecyclerViewAdapter(List<DashboardMenuItem> items, OnMenuItemClickCallback callback) {
        mDashboardMenuItems = items;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DashboardMenuItem item = mDashboardMenuItems.get(position);
        holder.setData(item, position);
    }

    @Override
    public int getItemCount() {
        return mDashboardMenuItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_item_button) Button mMenuItem;
        private final View mView;

        private ViewHolder(View view) {
            super(view);
            this.mView = view;
            ButterKnife.bind(this, view);
        }

        private void setData(DashboardMenuItem item, final int pos) {
            mMenuItem.setText(item.getMenuLabel());
            // The icon goes in the top slot, so it is drawn above the label at its intrinsic size.
            mMenuItem.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mView.getContext(), item.getMenuIconResId()),
                    null,
                    null);
            // The listener is set again on every bind, so a recycled holder reports the position
            // it was last bound to.
            mMenuItem.setOnClickListener(v -> callback.onItemClick(pos));
        }
    }
}
