/*
 * Checks the school code the fragment passes in, asks the interactor to fetch that school, and on
 * a good answer stores the code and the school's paths in preferences before showing the login
 * panel. The class is its own fetch callback, so the clicked code waits in a field until onSuccess
 * saves it. The isAlive flag, cleared by stop and set by resume, decides whether a late result may
 * still touch the view.
 */
package com.velrevia.deco.schoolCodeEntry;

import android.content.SharedPreferences;

import com.velrevia.deco.R;
import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.ErrorHandlerUtil;

class SchoolCodeEntryPresenterImpl implements SchoolCodeEntryPresenter, OnTaskFinishCallback<SchoolInfo> {

    private boolean isAlive;
    /**
     * Set on every click, even when validation fails; a second click before the reply arrives
     * replaces it.
     */
    private String schoolCode;
    private final SchoolCodeEntryView mView;
    private final SharedPreferences mPreferences;
    private final SchoolCodeEntryInteractor mInteractor;

    SchoolCodeEntryPresenterImpl(SchoolCodeEntryView view, SharedPreferences prefs, DecoraRestServiceProvider provider) {
        mView = view;
        mPreferences = prefs;
        mInteractor = new SchoolCodeEntryInteractorImpl(provider);
        // Starts alive so that a fetch made before any resume call still reaches the view.
        isAlive = true;
    }

    @Override
    public void onButtonClick(String schoolCode) {
        this.schoolCode = schoolCode;
        if (isSchoolCodeValid(schoolCode)) {
            mView.showLoading(R.string.progress_fetching_school);
            mInteractor.fetchSchoolInfo(schoolCode, this);
        }
    }

    @Override
    public void onSuccess(SchoolInfo schoolInfo) {
        // Results after stop are dropped, but the progress dialog is still hidden, so the screen
        // is not left blocked when it resumes.
        mView.hideLoading();
        if (!isAlive) return;
        // A reply can arrive yet report failure through its status flag; in that case nothing is
        // saved and its message is shown.
        if (schoolInfo.isStatus()) {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString("sc_code", schoolCode);
            editor.putString("panel_path", schoolInfo.getSchool().getPanelImagePath());
            editor.putString("downloadPath", schoolInfo.getSchool().getDownloadPath());
            editor.putString("UploadedFilesPath", schoolInfo.getSchool().getUploadFilesPath());
            editor.putString("WebSitePath", schoolInfo.getSchool().getWebSitePath());
            editor.putString("downloadPathLessonPlan", schoolInfo.getSchool().getLessonPlanFilePath());
            // apply updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply();
            mView.showLoginPanel(schoolInfo);
        } else {
            mView.showErrorMessage(schoolInfo.getMessage());
        }
    }

    @Override
    public void onError(Throwable t) {
        mView.hideLoading();
        if (isAlive) {
            mView.showErrorMessage(ErrorHandlerUtil.getErrorMessage(t));
        }
    }

    @Override
    public void resume() {
        isAlive = true;
    }

    @Override
    public void stop() {
        isAlive = false;
    }

    private boolean isSchoolCodeValid(String schoolCode) {
        if (schoolCode == null || schoolCode.trim().length() == 0) {
            this.mView.showErrorLabel(R.string.error_field_required);
            return false;
        } else if (schoolCode.length() < 6) {
            mView.showErrorLabel(R.string.label_school_code_invalid);
            return false;
        }
        return true;
    }
}
