/*
 * Contract for the two network fetches; each reports its parsed Response, success or failure,
 * through the given callback rather than a return value.
 */
package com.velrevia.deco.staffattendance;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

public interface TeacherAttendanceInteractor {
    void fetchClassSection(String username, String code, String userType, OnTaskFinishCallback<Response> callback);

    void fetchAttendance(String username, String code, String classId, String fromDate, String toDate, String userType, OnTaskFinishCallback<Response> callback);


}
