/*
 * Network operations for the assignment screen: loading the user's assignments and loading the
 * teacher's classes, with each result reported through the given callback.
 */
package com.velrevia.deco.assignments;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

public interface AssignmentInteractor {
    void fetchClasses(String code, String username, OnTaskFinishCallback<Response> callback);
    void fetchMyAssignments(String code, String username, String usertype, OnTaskFinishCallback<Response> callback);
}
