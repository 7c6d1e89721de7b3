/*
 * Actions the login screen forwards to its presenter: the login click with credentials, start-up
 * with preferences and logo url, and device registration.
 */
package com.velrevia.deco.login;

import android.content.SharedPreferences;

import com.velrevia.deco.mvpcommon.MvpPresenter;

interface LoginPresenter extends MvpPresenter {
    void onButtonClick(String schoolCode,String userId, String password);

    void onStart(SharedPreferences preferences, String logoUrl);

    void setDevice(String sc_code, String omv,String token,String flag);
}
