/*
 * Uploads a list of images with a code, user name and title, reporting the response through the
 * callback.
 */
package com.velrevia.deco.photocapture;

import com.velrevia.deco.models.AssignmentUpload;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

import java.util.ArrayList;

interface PhotoCaptureInteractor {

    void uploadPhoto(String code,String username,ArrayList<AssignmentUpload> images,String title, OnTaskFinishCallback<Response> callback);
}
