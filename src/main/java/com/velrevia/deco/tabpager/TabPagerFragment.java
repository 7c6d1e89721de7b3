/*
 * Shows one user's timetable as weekday tabs over a swipeable pager, with the loading dialog,
 * error snackbars and tab setup driven by a presenter. onCreate reads the request type and id from
 * the arguments, and onViewCreated reads the saved school code, user id and user type and starts
 * the presenter. The presenter then calls addTab once per day and then setAdapter. setAdapter
 * installs the pager, links tab clicks and page swipes both ways, and opens the page for today.
 */
package com.velrevia.deco.tabpager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.Period;

import java.util.ArrayList;
import java.util.Map;

public class TabPagerFragment extends DecoraBaseFragment implements TabPagerView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.weekdays_tabs)
    TabLayout tabLayout;
    @BindView(R.id.time_table_view_pager)
    ViewPager timetableViewPager;
    private ProgressDialog mProgressDialog;
    private TabPagerPresenter mPresenter;
    private String userType;
    private String mId;
    private int mRequestType;

    public TabPagerFragment() {
        // Empty constructor required for fragment subclasses
    }

    public static TabPagerFragment newInstance() {
        return new TabPagerFragment();
    }

    /**
     * Stores the request type under the key that onCreate reads back; the presenter uses it only
     * for principal users.
     */
    public static TabPagerFragment newInstance(int attType) {
        Bundle args = new Bundle();
        args.putInt("att_type", attType);
        TabPagerFragment fragment = new TabPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the class or teacher id that a principal's request sends along with the request
     * type.
     */
    public static TabPagerFragment newInstance(int attType, String id) {
        Bundle args = new Bundle();
        args.putInt("att_type", attType);
        args.putString("id", id);
        TabPagerFragment fragment = new TabPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_time_table, container, false);
    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_time_table);
        setBackEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as from the no-argument newInstance, mRequestType stays 0 and mId
        // stays null.
        if (getArguments() != null) {
            mRequestType = getArguments().getInt("att_type");
            mId = getArguments().getString("id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TabPagerPresenterImpl(getProvider(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so the dialog stays up until hideLoading dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);

        // Missing keys read as empty strings; an empty user id makes the presenter show an error
        // instead of fetching.
        SharedPreferences preferences = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String schoolCode = preferences.getString("sc_code", "");
        String userId = preferences.getString("omv", "");
        // Kept in a field because setAdapter later hands it to each page of the pager.
        userType = preferences.getString("userType", "");
        mPresenter.start(userId, schoolCode, userType, mRequestType, mId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        timetableViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showLoading(@StringRes int message) {
        mProgressDialog.setMessage(getString(message));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(@StringRes int error) {
        // Needs the fragment's view to exist, since the snackbar attaches to it.
        Snackbar.make(getView(), getString(error), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void addTab(String tabName) {
        tabLayout.addTab(tabLayout.newTab().setText(tabName));
    }

    @Override
    public void setAdapter(Map<String, ArrayList<Period>> timetableItems, int currentDay) {
        // Tabs were already added by addTab, so tab i and page i must describe the same day.
        timetableViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), timetableItems, userType));
        tabLayout.addOnTabSelectedListener(this);
        // Moves the selected tab when the user swipes, while onTabSelected moves the page when a
        // tab is tapped.
        timetableViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Jumps straight to today's page without a scrolling animation; position 0 is used when
        // today was not found.
        timetableViewPager.setCurrentItem(currentDay, false);
    }
}
