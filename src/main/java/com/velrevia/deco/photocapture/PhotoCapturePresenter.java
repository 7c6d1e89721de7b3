/*
 * Presenter contract for the photo capture screen: it starts an upload of images with a code, user
 * name and title, and receives the preferences at start.
 */
package com.velrevia.deco.photocapture;

import android.content.SharedPreferences;

import com.velrevia.deco.models.AssignmentUpload;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.mvpcommon.MvpPresenter;
import com.velrevia.deco.rest.OnTaskFinishCallback;

import java.util.ArrayList;

interface PhotoCapturePresenter extends MvpPresenter {

    void onButtonClick(String code,String username,ArrayList<AssignmentUpload> images,String title, OnTaskFinishCallback<Response> callback);

    void onStart(SharedPreferences sharedPreferences);
}
