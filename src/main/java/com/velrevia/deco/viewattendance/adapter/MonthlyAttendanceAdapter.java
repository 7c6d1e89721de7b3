/*
 * Binds a list of attendance records into rows of one layout, each row showing a date, a day label
 * and a status text with a background colour picked from the status code. Each constructor sets
 * one list and leaves the other null, and onBindViewHolder and getItemCount test for null to pick
 * the source. Both kinds of entry go through the same two code-to-text and code-to-colour mappings
 * in the holder. The holder's text views are filled by the generated view binder when the holder
 * is constructed.
 */
package com.velrevia.deco.viewattendance.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrevia.deco.R;
import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.models.teacherattendance.StudentAttendance;
import com.velrevia.deco.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either monthly attendance entries or student attendance entries, depending on the constructor used.
 */
public class MonthlyAttendanceAdapter extends RecyclerView.Adapter<MonthlyAttendanceAdapter.ViewHolder> {


    /**
     * Each constructor sets exactly one of these two lists and leaves the other null; the adapter
     * picks its data source by that rule.
     */
    private final List<YearlyAttendance.MonthlyAttendance> items;
    private final ArrayList<StudentAttendance> mStudentAttendance;

    /**
     * The list reference is stored, not copied, so later edits to it show up after the adapter is
     * notified.
     */
    public MonthlyAttendanceAdapter(List<YearlyAttendance.MonthlyAttendance> items) {
        this.items = items;
        mStudentAttendance = null;
    }

    public MonthlyAttendanceAdapter(ArrayList<StudentAttendance> mStudentAttendance) {
        this.mStudentAttendance = mStudentAttendance;
        items = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_month_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With the monthly-list constructor, mStudentAttendance is null and the first branch runs;
        // with the student constructor, items is null and the second branch runs.
        if (mStudentAttendance == null)
            holder.setData(items.get(position));
        else if (items == null)
            holder.setData(mStudentAttendance.get(position));
    }

    @Override
    public int getItemCount() {
        // The final return of 0 is reached only when both lists are non-null, which neither
        // constructor produces.
        if (items == null) {
            return mStudentAttendance.size();
        } else if (mStudentAttendance == null) {
            return items.size();
        } else
            return 0;
    }

    /**
     * The fields have package access so the generated binder in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDate;

        TextView mDay;

        TextView mStatus;

        /**
         * Kept to reach the Context that resolves the status strings and colours.
         */
        private final View mView;


        private ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // mDate, mDay and mStatus are filled here by the view binder, and are null before
            // this call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Monthly entries already carry display-ready date and day strings, so these are shown as
         * given.
         */
        private void setData(YearlyAttendance.MonthlyAttendance attendance) {
            mDate.setText(attendance.getDate1());
            mDay.setText(attendance.getDay());
            mStatus.setText(getAttendanceStatus(attendance.getAttendance()));
            mStatus.setBackgroundColor(ContextCompat.getColor(mView.getContext(), getAttendanceStatusColor(attendance.getAttendance())));
        }

        /**
         * Maps a status code to label text: "1" gives present, "2" absent and "3" leave. Any other
         * code, including an empty string, shows "--".
         */
        private String getAttendanceStatus(String status) {
            if (status.equals("1")) {
                return mView.getContext().getString(R.string.common_present);
            } else if (status.equals("2")) {
                return mView.getContext().getString(R.string.common_absent);
            } else if (status.equals("3")) {
                return mView.getContext().getString(R.string.common_leave);
            }
            return "--";
        }

        /**
         * Parallels getAttendanceStatus and returns a colour resource id, not a colour, so callers
         * resolve it with ContextCompat.getColor. For example, "3" gives the yellow id, and
         * unknown codes give white.
         */
        private int getAttendanceStatusColor(String status) {
            if (status.equals("1")) {
                return R.color.school_app_green_1;
            } else if (status.equals("2")) {
                return R.color.school_app_red_1;
            } else if (status.equals("3")) {
                return R.color.school_app_yellow_1;
            }
            return R.color.school_app_white_1;
        }

        public void setData(StudentAttendance attendance) {
            // The raw timestamp is parsed with the full "yyyy-MM-dd HH:mm:ss.SSS" pattern and
            // reformatted as day-month-year, so the time of day is dropped.
            mDate.setText(CalendarUtil.dateToString(CalendarUtil.stringToDate(attendance.getDate(), "yyyy-MM-dd HH:mm:ss.SSS"),"dd-MM-yyyy"));
            // For student entries mDay shows the day of the week taken from the same timestamp.
            mDay.setText(CalendarUtil.getDayOfWeek(attendance.getDate(),"yyyy-MM-dd HH:mm:ss.SSS"));
            mStatus.setText(getAttendanceStatus(attendance.getAttendance()));
            mStatus.setBackgroundColor(ContextCompat.getColor(mView.getContext(), getAttendanceStatusColor(attendance.getAttendance())));
        }
    }
}
