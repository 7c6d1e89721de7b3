package com.velrevia.deco.staffattendance;

import com.velrevia.deco.mvpcommon.MvpPresenter;

/**
 * Entry points the fragment calls; userType picks teacher or principal endpoints.
 */
public interface TeacherAttendancePresenter extends MvpPresenter {
    void onViewInit(String username, String code , String userType);

    void onButtonClick(String username, String code, String classId, String fromDate, String toDate,String userType);
}
