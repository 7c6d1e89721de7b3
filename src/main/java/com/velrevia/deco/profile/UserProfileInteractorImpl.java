/*
 * Runs the profile screen's network work with RxJava. It sends a profile request, chosen by user
 * type, through the REST provider, and it downloads the logo image and decodes it into a bitmap.
 * Both pass through applySchedulers, so the work runs on the IO scheduler and results and errors
 * reach the callbacks on the Android main thread.
 */
package com.velrevia.deco.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProfileInteractorImpl implements UserProfileInteractor {

    private final DecoraRestServiceProvider mProvider;

    public UserProfileInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    /**
     * Shared by both loads; without observeOn, the callbacks would touch views off the main
     * thread.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void fetchUserProfile(String schoolCode, String username, OnTaskFinishCallback<Response> callback, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);
        // The type is matched against four names, ignoring case; any other value, including null
        // or empty, makes no request and never calls the callback.
        if ("Students".equalsIgnoreCase(type)) {
            // forEach subscribes at once, sending each response to onSuccess and any error to
            // onError.
            mProvider.getStudentProfile(params).compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Parents".equalsIgnoreCase(type)) {
            mProvider.getParentProfile(params).compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Teachers".equalsIgnoreCase(type)) {
            mProvider.getTeacherProfile(params).compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Principal".equalsIgnoreCase(type)) {
            mProvider.getPrincipalProfile(params).compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchLogo(String url, OnLogoFetchedCallback callback) {
        Observable.fromCallable(() -> {
            // Try-with-resources closes the stream. An IOException, including a malformed URL,
            // yields null instead of an error, and decodeStream also returns null for data it
            // cannot decode. Because RxJava 1 lets fromCallable emit null, the callback's
            // onSuccess then receives null.
            try (InputStream inputStream = new URL(url).openConnection().getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }).compose(applySchedulers())
                .forEach(callback::onSuccess, callback::onError);
    }

    public interface OnLogoFetchedCallback {
        void onSuccess(Bitmap logo);

        void onError(Throwable error);
    }
}
