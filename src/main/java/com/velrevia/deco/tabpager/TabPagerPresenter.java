/*
 * Presenter contract whose start call begins loading a timetable for the given user.
 */
package com.velrevia.deco.tabpager;

import com.velrevia.deco.mvpcommon.MvpPresenter;

public interface TabPagerPresenter extends MvpPresenter {

    void start(String userId, String scCode, String userType, int requestType, String id);

}
