/*
 * Declares the two background loads behind the profile screen: profile data chosen by user type,
 * and a logo bitmap fetched by URL.
 */
package com.velrevia.deco.profile;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

interface UserProfileInteractor {

    void fetchUserProfile(String schoolCode, String username, OnTaskFinishCallback<Response> callback, String type);

    void fetchLogo(String url, UserProfileInteractorImpl.OnLogoFetchedCallback callback);
}
