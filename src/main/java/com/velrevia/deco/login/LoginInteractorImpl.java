/*
 * Carries out the login network work by building form maps and calling the REST provider's
 * observables, or reading a URL for the logo. Each request runs on the io scheduler and delivers
 * to its callback on the main thread, so callbacks may touch views. forEach subscribes right away
 * and nothing is kept, so a request keeps running after the screen goes; the presenter's alive
 * flag is what drops those late results.
 */
package com.velrevia.deco.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velrevia.deco.models.LoginResponse;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.profile.UserProfileInteractorImpl;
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

class LoginInteractorImpl implements LoginInteractor {

    private final DecoraRestServiceProvider mProvider;

    LoginInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void login(String schoolCode, String username, String password,
                      final OnTaskFinishCallback<LoginResponse> callback) {
        // Form fields for sign-in; the same school code and username keys are reused by setDevice.
        Map<String, String> postBody = new HashMap<>();
        postBody.put("dec_school_code", schoolCode);
        postBody.put("dec_username", username);
        postBody.put("dec_password", password);

        mProvider.getUserInformation(postBody)
            .compose(this.<LoginResponse>applySchedulers())
            .forEach(callback::onSuccess, callback::onError);
    }

    @Override
    public void fetchLogo(String url, UserProfileInteractorImpl.OnLogoFetchedCallback callback) {
        // An IOException, including a malformed url, is caught inside, so a failed download
        // reaches onSuccess with a null bitmap rather than onError.
        Observable.<Bitmap>fromCallable(() -> {
            Bitmap logo = null;
            // The stream is closed by try-with-resources whether or not decoding succeeds.
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                logo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return logo;
        })
            .compose(applySchedulers())
            .forEach(callback::onSuccess, callback::onError);
    }

    @Override
    public void setDevice(String  sc_code, String omv,String token,
                          String flag, final OnTaskFinishCallback<Response> callback) {
        Map<String, String> postBody = new HashMap<>();
        postBody.put("dec_school_code", sc_code);
        postBody.put("dec_username", omv);
        postBody.put("dec_device_id", token);
        postBody.put("dec_flag", flag);
        // Same thread switch as applySchedulers, written out inline.
        mProvider.setDeviceToken(postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(
                        callback::onSuccess,
                        callback::onError
                );
    }

    /**
     * Shared transformer: work on the io scheduler, results on the Android main thread.
     */
    private <T> Observable.Transformer<T ,T > applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }


}
