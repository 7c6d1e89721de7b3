package com.velrevia.deco.viewattendance;

import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.rest.OnTaskFinishCallback;

/**
 * Fetches one user's yearly attendance for a school and reports the result to the listener.
 */
interface AttendanceChartInteractor {
    void fetchYearlyAttendance(String omv, String schoolCode, OnTaskFinishCallback<YearlyAttendance> listener, String userType);
}
