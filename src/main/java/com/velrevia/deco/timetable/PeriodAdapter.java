/*
 * Shows one day's periods in a RecyclerView. Each row is inflated from view_period and shows a
 * number badge coloured from a supplied colour array, the subject name, and the teacher name or a
 * dash. The adapter keeps the list, colours and user type given at construction. onBindViewHolder
 * passes the period at a position to the inner holder, whose setData reads those fields of the
 * enclosing adapter to pick the badge text and colour.
 */
package com.velrevia.deco.timetable;

import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevia.deco.R;
import com.velrevia.deco.models.Period;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;

public class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder> {
    private final ArrayList<Period> mPeriodList;
    private final TypedArray mColorList;
    private final String userType;

    /**
     * The list and TypedArray are stored by reference, and every later bind reads them as they are
     * then.
     */
    PeriodAdapter(ArrayList<Period> periodList, TypedArray colorList, String userType) {
        this.mPeriodList = periodList;
        this.mColorList = colorList;
        this.userType = userType;
    }

    @Override
    public PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_period, parent, false);
        return new PeriodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeriodViewHolder holder, int position) {
        holder.setData(mPeriodList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPeriodList.size();
    }

    /**
     * A non-static inner class, so setData can reach mPeriodList, mColorList and userType of the
     * adapter that created it.
     */
    class PeriodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_period_count)
        TextView mCount;
        @BindView(R.id.txv_subject)
        TextView mSubjectName;
        @BindView(R.id.txv_teacher)
        TextView mTeacherName;

        PeriodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The badge shows the period's own number only when userType equals USER_TEACHER, ignoring
         * case. Otherwise it shows the 1-based list position, so the third period reads 3. The
         * position comes from indexOf, so when two periods are equal, the later one gets the first
         * one's number and colour.
         */
        private void setData(Period period) {
            if (Constants.USER_TEACHER.equalsIgnoreCase(userType))
                mCount.setText(period.getPeriodNumber());
            else
                mCount.setText(String.valueOf(mPeriodList.indexOf(period) + 1));
            // The same index picks the colour, so row i uses colour entry i, with 0 as the
            // fallback value passed to getColor.
            mCount.setBackgroundColor(mColorList.getColor(mPeriodList.indexOf(period), 0));
            mSubjectName.setText(period.getSubjectName());
            mTeacherName.setText(StringUtils.isEmpty(period.getTeacherName()) ? Constants.DASH : period.getTeacherName());
        }
    }
}
