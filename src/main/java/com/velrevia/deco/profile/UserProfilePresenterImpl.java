/*
 * Turns a profile response into rows for the profile list and a logo URL, then loads the logo.
 * start shows the loading dialog and asks the interactor for the profile. onSuccess picks a
 * builder by the response's class; the builder reads each label from string resources through the
 * view and passes the rows and logo URL to populateProfileAdapter. The view then calls
 * onProfileLoaded, which starts the logo fetch, and the bitmap arrives in the second onSuccess.
 */
package com.velrevia.deco.profile;

import android.graphics.Bitmap;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.ProfileInfo;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.TeacherProfile;
import com.velrevia.deco.profile.adapter.DetailItem;
import com.velrevia.deco.profile.adapter.SectionItem;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives both the profile response and the logo bitmap; isAlive gates the success callbacks so a
 * stopped screen is not updated, beyond hiding its progress.
 */
class UserProfilePresenterImpl implements UserProfilePresenter, OnTaskFinishCallback<Response>,
        UserProfileInteractorImpl.OnLogoFetchedCallback {

    private final UserProfileView mView;
    private final UserProfileInteractor mInteractor;
    /**
     * Starts true in the constructor, so results that arrive before the first resume are still
     * shown; only stop clears it.
     */
    private boolean isAlive;

    UserProfilePresenterImpl(UserProfileView view, DecoraRestServiceProvider provider) {
        mView = view;
        mInteractor = new UserProfileInteractorImpl(provider);
        isAlive = true;
    }

    @Override
    public void start(String schoolCode, String username, String type) {
        // A username that StringUtils reports as empty makes no request and shows an empty error
        // message instead, so the loading dialog is never opened.
        if (!StringUtils.isEmpty(username)) {
            mView.showLoading(R.string.progress_fetching_profile);
            // The presenter passes itself as the callback, so the response comes back to
            // onSuccess(Response) on the main thread.
            mInteractor.fetchUserProfile(schoolCode, username, this, type);
        } else {
            mView.showErrorMessage("");
        }
    }

    @Override
    public void onProfileLoaded(String logoUrl) {
        mView.showLogoProgress();
        mInteractor.fetchLogo(logoUrl, this);
    }

    @Override
    public void resume() {
        isAlive = true;
    }

    @Override
    public void stop() {
        isAlive = false;
    }

    @Override
    public void onSuccess(Response response) {
        // A result arriving after stop is dropped; only the loading dialog is hidden.
        mView.hideLoading();
        if (isAlive) {
            // A response with a false status shows nothing beyond the hidden dialog, and the logo
            // is never requested.
            if (response.isStatus()) {
                // Any Response subtype other than these two is ignored; the cast's type chooses
                // which buildAdapter overload is called at compile time.
                if (response instanceof ProfileInfo) {
                    buildAdapter(((ProfileInfo) response).getUser());
                } else if (response instanceof TeacherProfile) {
                    buildAdapter(((TeacherProfile) response).getRecords());
                }
            }
        }
    }

    /**
     * Builds 21 detail rows in a flat list with no section headers, each label read from
     * resources; the logo URL is passed to StringUtils.format as the panel image path, a slash and
     * the photo name.
     */
    private void buildAdapter(TeacherProfile.Records records) {
        List<BaseAdapterItem> list = new ArrayList<>();
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_name), records.getName()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_marital), records.getMaritialStatus()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_husband), records.getFatherNameHusband()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_dob), records.getDobirth()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_qualification), records.getQualification()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_designation), records.getDesignation()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_doj), records.getDojoin()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_doa), records.getDoanniversary()));

        list.add(new DetailItem(mView.getStringFromXML(R.string.common_wing), records.getWingName()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_teaching_sub), records.getTeachingSubjects()));
        // The raw gender code is turned into a word before display.
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_gender), getGender(records.getGender())));

        list.add(new DetailItem(mView.getStringFromXML(R.string.common_email1), records.getEmail1()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_email2), records.getEmail2()));

        list.add(new DetailItem(mView.getStringFromXML(R.string.common_mobile1), records.getMobile()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_mobile2), records.getMobile2()));

        list.add(new DetailItem(mView.getStringFromXML(R.string.common_land), records.getLandline()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_pf), records.getpFNO()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_pan), records.getpANNO()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_bank), records.getBankAcNo()));

        list.add(new DetailItem(mView.getStringFromXML(R.string.common_c_address), records.getCurrentAddress()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_p_address), records.getParmanentAddress()));
        mView.populateProfileAdapter(list, StringUtils.format(false, records.getPanelImagePath(), "/", records.getPhoto()));
    }

    private String getGender(String gender) {
        // Only "2" gives "Female"; "1", "" or any other code gives "Male", and a null gender
        // throws NullPointerException.
        return gender.equalsIgnoreCase("2") ? "Female" : "Male";
    }

    @Override
    public void onSuccess(Bitmap logo) {
        // If the bitmap arrives after stop, only the logo progress is hidden.
        mView.hideLogoProgress();
        // A null bitmap, which fetchLogo sends when the download or decoding fails, leaves the
        // image as it was.
        if (isAlive) {
            if (logo != null) mView.setLogo(logo);
        }
    }

    /**
     * Serves as onError for both the profile and the logo callbacks because their signatures
     * match, so an error from either load runs this same code.
     */
    @Override
    public void onError(Throwable error) {
        // Dismissing is not gated by isAlive, so the dialog closes even after stop.
        mView.hideLoading();
        error.printStackTrace();
    }

    /**
     * Builds 16 rows: six student details, then a father section header followed by four rows, and
     * a mother section header followed by four rows, each header built from a single resource
     * string.
     */
    private void buildAdapter(ProfileInfo.User user) {
        List<BaseAdapterItem> list = new ArrayList<>();
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_name), user.getName()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_adm_no), user.getAdmissionNumber()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_dob), user.getStDob()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_class), user.getsClass()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_bgrp), user.getbLOODGROUP()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_address), user.getsTADDRESS()));
        list.add(new SectionItem(mView.getStringFromXML(R.string.profile_section_father)));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_name), user.getfATHERNAME()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_address), user.getfATHERRADD()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_mobile), user.getfATHERMOB1()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_occupation), user.getfATHERPROFE()));
        list.add(new SectionItem(mView.getStringFromXML(R.string.profile_section_mother)));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_name), user.getmOTHERNAME()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_address), user.getmOTHERRADD()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_mobile), user.getmOTHERMOB1()));
        list.add(new DetailItem(mView.getStringFromXML(R.string.common_occupation), user.getmOTHERPROFE()));
        // Uses the same logo URL scheme as the teacher list, built from the student record's panel
        // path and photo name.
        mView.populateProfileAdapter(list, StringUtils.format(false, user.getPanelImagePath(), "/", user.getpHOTO()));
    }
}
