package com.velrevia.deco.viewattendance;

import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.models.teacherattendance.StudentAttendance;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.List;

/**
 * Implemented by the fragment: setListAdapter fills the first page with labels, and the other two
 * methods open the detail page with month or student records.
 */
interface AttendanceChartView extends MvpView {
    void setListAdapter(List<String> allMonth);
    void setAdapter(List<YearlyAttendance.MonthlyAttendance> attendance);

    void setAttendanceAdapter(List<StudentAttendance> attendance);
}
