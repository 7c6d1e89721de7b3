/*
 * Presenter contract: start loads assignments for a user, and onAssignClick loads that user's
 * classes.
 */
package com.velrevia.deco.assignments;

import com.velrevia.deco.mvpcommon.MvpPresenter;

public interface AssignmentPresenter extends MvpPresenter {
    void start(String code, String username,String usertype);
    void onAssignClick(String code,String username);

}
