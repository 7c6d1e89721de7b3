/*
 * Shows month labels as clickable rows and reports the tapped row's position to a callback given
 * at construction. onBindViewHolder sets the label and records the row's position in the holder.
 * The generated binder routes clicks to clicked, which passes that recorded position on.
 */
package com.velrevia.deco.viewattendance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrevia.deco.R;

import java.util.List;

public class YearlyAdapter extends RecyclerView.Adapter<YearlyAdapter.ViewHolder> {

    private final List<String> mMonthList;
    private final OnMonthClickCallback mCallback;

    public YearlyAdapter(List<String> mMonthList, OnMonthClickCallback mCallback) {
        this.mMonthList = mMonthList;
        this.mCallback = mCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_one_item_selectable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mMonthList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mMonthList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mMonth;
        /**
         * Adapter position from the last bind. For example, a holder bound to the third label
         * holds 2, and a click then reports 2.
         */
        private int pos;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setData(String month, int position) {
            mMonth.setText(month);
            pos = position;
        }

        // Called by the view binder when the month item is clicked.
        public void clicked() {
            // The reported value is an index into mMonthList as it was at bind time, so it stays
            // accurate only if the list is rebound after changes.
            mCallback.onClick(pos);
        }
    }

    /**
     * Receives the index of the clicked month label in the list given to the adapter.
     */
    public interface OnMonthClickCallback {
        void onClick(int position);
    }
}
