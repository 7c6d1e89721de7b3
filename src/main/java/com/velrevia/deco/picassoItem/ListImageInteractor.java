/*
 * Declares list requests, each keyed by school code and username and answered through an
 * OnTaskFinishCallback of Response.
 */
package com.velrevia.deco.picassoItem;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

public interface ListImageInteractor {
    /**
     * The callback comes before userType in some methods and last in others, so check the argument
     * order at each call.
     */
    void fetchFriendsList(String schoolCode, String username, OnTaskFinishCallback<Response> callback, String userType);
    void fetchTeacherStudentList(String schoolCode, String username, String classId, String userType, OnTaskFinishCallback<Response> callback);
    void fetchStudentBirthdays(String schoolCode, String username, OnTaskFinishCallback<Response> callback, String userType);
    void fetchTeacherBirthdays(String schoolCode, String username, OnTaskFinishCallback<Response> callback, String userType);
    void fetchFaculty(String schoolCode, String username, int requestType, OnTaskFinishCallback<Response> callback, String userType);
    void fetchTeacherMates(String schoolCode, String username, String userType, OnTaskFinishCallback<Response> callback);
    void fetchQuestion(String schoolCode, String username, String userType, OnTaskFinishCallback<Response> callback);
}
