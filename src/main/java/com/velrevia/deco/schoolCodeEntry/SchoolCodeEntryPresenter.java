package com.velrevia.deco.schoolCodeEntry;

import com.velrevia.deco.mvpcommon.MvpPresenter;

interface SchoolCodeEntryPresenter extends MvpPresenter {
    /**
     * Receives the raw text of the code field.
     */
    void onButtonClick(String schoolCode);
}
