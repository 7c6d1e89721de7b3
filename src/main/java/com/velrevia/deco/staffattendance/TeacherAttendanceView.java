/*
 * Calls the presenter makes into the attendance screen: fill the class spinner with loaded
 * sections and show fetched attendance.
 */
package com.velrevia.deco.staffattendance;

import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.teacherattendance.TeacherAttendance;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.List;

public interface TeacherAttendanceView extends MvpView {
    void setAdapter(List<ClassSection.Record> records);
    void showAttendance(TeacherAttendance attendance);
}
