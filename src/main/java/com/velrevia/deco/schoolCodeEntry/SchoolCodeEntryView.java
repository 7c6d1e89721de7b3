/*
 * Calls this screen needs beyond the base view: login navigation and an error shown under the code
 * field.
 */
package com.velrevia.deco.schoolCodeEntry;

import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.mvpcommon.MvpView;

interface SchoolCodeEntryView extends MvpView {

    void showLoginPanel(SchoolInfo info);

    void showErrorLabel(int resID);
}
