/*
 * Connects the photo capture view to an interactor built from the given provider. onButtonClick
 * shows the uploading progress on the view, then starts the upload with the caller's callback.
 * Hiding that progress is therefore left to the callback. resume and stop only toggle a flag,
 * which starts out true.
 */
package com.velrevia.deco.photocapture;

import android.content.SharedPreferences;

import com.velrevia.deco.R;
import com.velrevia.deco.models.AssignmentUpload;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.ArrayList;

public class PhotoCapturePresenterImpl implements PhotoCapturePresenter {

    private final PhotoCaptureView mView;
    private final PhotoCaptureInteractor mInteractor;

    private boolean isAlive;

    public PhotoCapturePresenterImpl(PhotoCaptureView view, DecoraRestServiceProvider provider) {
        mView = view;
        mInteractor = new PhotoCaptureInteractorImpl(provider);
        isAlive = true;
    }

    @Override
    public void onButtonClick(String code, String username, ArrayList<AssignmentUpload> images, String title, OnTaskFinishCallback<Response> callback) {
        mView.showLoading(R.string.progress_uploading);
        mInteractor.uploadPhoto(code, username, images, title, callback);
    }

    @Override
    public void resume() {
        isAlive = true;
    }

    @Override
    public void stop() {
        isAlive = false;
    }

    @Override
    public void onStart(SharedPreferences sharedPreferences) {

    }
}
