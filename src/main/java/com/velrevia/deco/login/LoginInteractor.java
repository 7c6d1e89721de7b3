/*
 * Contract for the login screen's network work: signing in, downloading the school logo and
 * registering the device token, each reporting through the given callback.
 */
package com.velrevia.deco.login;

import com.velrevia.deco.models.LoginResponse;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.profile.UserProfileInteractorImpl;
import com.velrevia.deco.rest.OnTaskFinishCallback;

interface LoginInteractor {
    void login(String code, String username, String password,
               OnTaskFinishCallback<LoginResponse> callback);

    void fetchLogo(String url, UserProfileInteractorImpl.OnLogoFetchedCallback callback);

    void setDevice(String schoolCode, String username, String deviceId, String flag, OnTaskFinishCallback<Response> callback);
}
