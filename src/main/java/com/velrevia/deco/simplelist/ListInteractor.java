/*
 * Contract for fetching the app's school data lists, each delivered as a Response through an
 * OnTaskFinishCallback. Most calls take the school code, the user name and a user type that picks
 * which role's endpoint is used. The class, teacher, message, fee-by-date and password-reset calls
 * take no user type.
 */
package com.velrevia.deco.simplelist;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.simplelist.adapter.ForgottenItem;

import java.util.ArrayList;

public interface ListInteractor {
    void fetchNoticeList(String scCode, String userName, OnTaskFinishCallback<Response> callback,String userType);

    void fetchQuestionnaireList(String scCode, String userName, OnTaskFinishCallback<Response> callback,String userType);

    void fetchThoughtsList(String scCode, String userName, OnTaskFinishCallback<Response> callback,String userType);

    void fetchSyllabus(String scCode, String userName, String classId, OnTaskFinishCallback<Response> callback,String userType);

    void fetchExamResult(String scCode, String userName, String studentId, OnTaskFinishCallback<Response> callback,String userType);

    void fetchMarks(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType);

    void fetchUpcomingActivity(String scCode, String userName, OnTaskFinishCallback<Response> callback,String userType);

    void fetchFee(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType);

    /**
     * Takes its arguments by position: school code, user name, from date, to date.
     */
    void fetchFeeForPrinciple(ArrayList<String> data, OnTaskFinishCallback<Response> callback);

    /**
     * Unlike its neighbours, this call takes the user type before the callback.
     */
    void fetchStudentExamResult(String scCode,String username,String classId,String studentId,String userType, OnTaskFinishCallback<Response> callback);

    void fetchClasses(String scCode,String username, OnTaskFinishCallback<Response> callback);

    void fetchTeachers(String scCode,String username, OnTaskFinishCallback<Response> callback);

    void fetchMessages(String scCode,String username, OnTaskFinishCallback<Response> callback);

    void resetPassword(String scCode, ForgottenItem item, OnTaskFinishCallback<Response> callback);
}
