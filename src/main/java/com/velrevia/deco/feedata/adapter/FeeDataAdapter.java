/*
 * RecyclerView adapter that shows one row per month of fee data from the list given to its
 * constructor. Each row inflates the fee layout without attaching it. Binding copies the month's
 * title, actual amount, concession amount and paid amount strings into four TextViews unchanged.
 */
package com.velrevia.deco.feedata.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.models.FeeData.MonthData;

import java.util.ArrayList;

public class FeeDataAdapter extends RecyclerView.Adapter<FeeDataAdapter.FeeViewHolder> {

    /**
     * Holds the caller's list itself, so the row count and the bound values follow that list.
     */
    private final ArrayList<MonthData> mFeeDataList;

    public FeeDataAdapter(ArrayList<MonthData> feeDataList) {
        this.mFeeDataList = feeDataList;
    }

    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeeViewHolder(inflate(parent, R.layout.view_fee_data));
    }

    @Override
    public void onBindViewHolder(FeeViewHolder holder, int position) {
        holder.set(mFeeDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mFeeDataList.size();
    }

    private View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    class FeeViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTxtTitle, mTxtAmount, mTxtConcessAmount, mTxtPaidAmount;

        FeeViewHolder(View itemView) {
            super(itemView);
            mTxtTitle = itemView.findViewById(R.id.txv_title_type);
            mTxtAmount = itemView.findViewById(R.id.txv_actual_amt);
            mTxtConcessAmount = itemView.findViewById(R.id.txv_concession_amt);
            mTxtPaidAmount = itemView.findViewById(R.id.txv_paid_amt);
        }

        /**
         * The amounts are shown exactly as stored strings, with no parsing or formatting, unlike
         * the totals in FeeDataFragment.
         */
        void set(MonthData data) {
            mTxtTitle.setText(data.getPrintTitle());
            mTxtAmount.setText(data.getActAmt());
            mTxtConcessAmount.setText(data.getConAmt());
            mTxtPaidAmount.setText(data.getAmt());
        }
    }
}
