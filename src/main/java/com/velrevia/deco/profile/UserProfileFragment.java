/*
 * Shows a user's profile as a list plus a logo image, acting as the view half of a presenter pair.
 * The username and type come from the fragment arguments, or from shared preferences when either
 * is missing. onActivityCreated hands them, with the school code, to the presenter, which calls
 * back to show the list; this fragment then asks the presenter for the logo. onResume and onStop
 * switch the presenter between accepting and ignoring results, and the blocking progress dialog is
 * created before any load starts.
 */
package com.velrevia.deco.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.profile.adapter.UserProfileAdapter;

import java.util.List;

public class UserProfileFragment extends DecoraBaseFragment implements UserProfileView {

    private UserProfilePresenter mPresenter;

    RecyclerView mProfileList;

    ProgressBar mProgressbar;

    ImageView mStudentProfilePic;

    private ProgressDialog mProgressDialog;

    private String mUsername;

    private String mType;

    /**
     * With an empty bundle both arguments read back as null, so onActivityCreated takes the user
     * name and type from preferences.
     */
    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static UserProfileFragment newInstance(String username, String type) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    protected void initPresenter() {
        // The presenter builds its own interactor from the provider, so this fragment talks only
        // to the presenter.
        mPresenter = new UserProfilePresenterImpl(this, getProvider());
    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_profile_title);
        setBackEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUsername = getArguments().getString("username");
            mType = getArguments().getString("type");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is not cancelable, so it stays up until hideLoading or onDestroy dismisses
        // it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String schoolCode = prefs.getString("sc_code", "");
        // Both values are replaced together if either is null, so a fragment given a username but
        // no type shows the preference user, not the given one.
        if (mUsername == null || mType == null) {
            mUsername = prefs.getString("omv", "");
            mType = prefs.getString("userType", "");
        }
        // mPresenter must already have been set by initPresenter at this point; missing preference
        // values arrive as empty strings, which start treats as a missing username.
        mPresenter.start(schoolCode, mUsername, mType);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void populateProfileAdapter(List<BaseAdapterItem> list, String logoUrl) {
        // The layout manager, divider and adapter are set when data arrives, not when the view is
        // created, so the list stays empty until the profile loads.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mProfileList.setLayoutManager(llm);

        mProfileList.setHasFixedSize(true);
        mProfileList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mProfileList.setAdapter(new UserProfileAdapter(list));
        // The logo is fetched only after the list is in place, so a profile that never reaches
        // this method never starts a logo download.
        mPresenter.onProfileLoaded(logoUrl);
    }

    @Override
    public String getStringFromXML(int resId) {
        return getString(resId);
    }

    @Override
    public void setLogo(Bitmap bitmap) {
        mStudentProfilePic.setImageBitmap(bitmap);
    }

    @Override
    public void showLogoProgress() {
        mProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoProgress() {
        mProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(int resId) {
        mProgressDialog.setMessage(getString(resId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int resId) {
        // Snackbar needs the fragment's view, so this works only while that view exists.
        Snackbar.make(getView(), getString(resId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String string) {
        Snackbar.make(getView(), string, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping makes the presenter ignore later results, apart from hiding progress; onResume
        // turns them back on.
        if (mPresenter != null) mPresenter.stop();
    }

    /** Its dialog goes with the screen, so a reply that comes later finds it already dismissed. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
