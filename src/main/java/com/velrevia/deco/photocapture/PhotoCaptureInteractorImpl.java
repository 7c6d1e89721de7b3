/*
 * Sends an assignment upload through the REST provider. The four values go into a string map, with
 * the images serialized by Gson into one JSON string. The request runs on RxJava's io scheduler.
 * Each emitted response, or the error, is delivered on the Android main thread to the caller's
 * callback.
 */
package com.velrevia.deco.photocapture;

import com.google.gson.Gson;
import com.velrevia.deco.models.AssignmentUpload;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PhotoCaptureInteractorImpl implements PhotoCaptureInteractor {

    private final DecoraRestServiceProvider mProvider;

    PhotoCaptureInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    /**
     * Applied with compose, so subscription happens on an io thread and results come back on the
     * main thread.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void uploadPhoto(String code, String username, ArrayList<AssignmentUpload> images, String title, OnTaskFinishCallback<Response> callback) {
        String imagesJson = new Gson().toJson(images);

        Map<String, String> map = new HashMap<>();
        map.put("dec_school_code", code);
        map.put("dec_username", username);
        map.put("assign_img_dtls", imagesJson);
        map.put("assignment_title", title);

        mProvider.uploadAssignmentImage(map)
                .compose(applySchedulers())
                .forEach(callback::onSuccess, callback::onError);
    }
}
