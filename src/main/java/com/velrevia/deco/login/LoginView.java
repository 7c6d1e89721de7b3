/*
 * Screen operations the login presenter drives: field error labels, filling saved credentials,
 * logo progress and image, and moving on after login; loading and message methods come from
 * MvpView.
 */
package com.velrevia.deco.login;

import android.graphics.Bitmap;
import android.support.annotation.StringRes;

import com.velrevia.deco.models.LoginResponse;
import com.velrevia.deco.mvpcommon.MvpView;

interface LoginView extends MvpView {
    void setPasswordErrorText();

    void setUserIdErrorText(@StringRes int messageId);

    void removePasswordErrorLabel();

    void removeUserIdErrorLabel();

    void launchHomeScreen(LoginResponse response);

    void populateCredentials(String userId, String password);

    void showLogoProgress();

    void hideLogoProgress();

    void setLogo(Bitmap bitmap);
}
