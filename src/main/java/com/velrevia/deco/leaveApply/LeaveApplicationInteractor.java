/*
 * Sends a positional leave request list of the given type and reports the outcome through the
 * callback.
 */
package com.velrevia.deco.leaveApply;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

import java.util.List;

public interface LeaveApplicationInteractor {
    void sendLeaveApplication(List<String> params, String type, OnTaskFinishCallback<Response> callback);
}
