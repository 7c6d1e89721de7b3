/*
 * Declares the two timetable requests, one chosen by user type and one for principals, each
 * answering through a callback.
 */
package com.velrevia.deco.tabpager;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

public interface TabPagerInteractor {

    void fetchTimetable(String userId, String scCode, OnTaskFinishCallback<Response> callback, String userType);

    void fetchTimetablePrinciple(String userId, String scCode, String classTeacherId, OnTaskFinishCallback<Response> callback, int requestType);

}
