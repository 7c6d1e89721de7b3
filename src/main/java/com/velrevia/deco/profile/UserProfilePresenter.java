/*
 * Adds the profile screen's two load steps: start the profile fetch, then fetch the logo once the
 * list shows.
 */
package com.velrevia.deco.profile;

import com.velrevia.deco.mvpcommon.MvpPresenter;

interface UserProfilePresenter extends MvpPresenter {

    void start(String schoolCode, String username, String type);

    void onProfileLoaded(String logoUrl);
}
