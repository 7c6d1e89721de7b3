/*
 * Presenter contract whose start begins loading items for a request type.
 */
package com.velrevia.deco.picassoItem;

import com.velrevia.deco.mvpcommon.MvpPresenter;

public interface ListImagePresenter extends MvpPresenter {
    void start(String schoolCode, String username, int requestType, String userType, String classId);
}
