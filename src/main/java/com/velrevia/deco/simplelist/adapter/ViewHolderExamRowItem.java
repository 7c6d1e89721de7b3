/*
 * Holder for a single-name row that serves two lists. setItem records the row and its position and
 * shows the name. A tap on the name is routed by the row's type to the exam callback, with the
 * position, or to the timetable callback, with the row's id.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.adapterItems.OnTimeTableIdSelectedCallback;
import com.velrevia.deco.examresult.adapter.OnExamSelectedCallback;

public class ViewHolderExamRowItem extends BaseRecyclerViewHolder implements View.OnClickListener {

    private final OnExamSelectedCallback mCallBack;
    private final TextView mExamName;
    private int pos;
    private SingleRowItem rowItem;
    private final OnTimeTableIdSelectedCallback mTimetablecallback;

    public ViewHolderExamRowItem(View itemView, OnExamSelectedCallback examCallback, OnTimeTableIdSelectedCallback timetableCallback) {
        super(itemView);
        this.mCallBack = examCallback;
        this.mTimetablecallback = timetableCallback;
        this.mExamName = itemView.findViewById(R.id.txv_item);
        // The listener is attached once here, so a recycled holder keeps it and reads whatever
        // rowItem and pos the latest setItem stored.
        mExamName.setOnClickListener(this);
    }

    @Override
    public void setItem(BaseAdapterItem item, int pos) {
        this.pos = pos;
        this.rowItem = (SingleRowItem) item;
        if (rowItem != null) {
            mExamName.setText(rowItem.getObjectName());
        }
    }

    @Override
    public void onClick(View view) {
        // Type 0, which includes rows built with SingleRowItem's one-argument constructor, reports
        // the position; any other type reports the id string.
        if (rowItem.getType() == 0) {
            mCallBack.onExamSelected(pos);
        } else {
            mTimetablecallback.onSelection(rowItem.getId());
        }
    }
}
