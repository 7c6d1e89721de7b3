package com.velrevia.deco.viewattendance;

import com.velrevia.deco.models.teacherattendance.TeacherAttendance;
import com.velrevia.deco.mvpcommon.MvpPresenter;

/**
 * There are two paths. The first start fetches from the server, and onMonthClicked then opens a
 * month. The second start and onStudentNameClick work on teacher attendance data already held.
 */
interface AttendanceChartPresenter extends MvpPresenter {
    void start(String userName, String schoolCode, String userType);

    void onMonthClicked(int position);

    void start(TeacherAttendance teacherAttendance);

    void onStudentNameClick(int position, TeacherAttendance teacherAttendance);
}
