/*
 * Shows attendance on two switcher pages: the first lists months, or student names for teachers
 * and principals, and picking an entry moves to the second page with the detailed records. The
 * switch-back text returns to the first page. When the view is created, the fragment reads the
 * school code, the selected username and the user type from the "AppPrefs" preferences and starts
 * the presenter on one of two paths by user type. The presenter then calls back setListAdapter,
 * setAdapter or setAttendanceAdapter, or the loading and error methods. The instance is retained,
 * so mPresenter, mUserType and mTeacherAttendance outlive view rebuilds.
 */
package com.velrevia.deco.viewattendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.models.teacherattendance.StudentAttendance;
import com.velrevia.deco.models.teacherattendance.TeacherAttendance;
import com.velrevia.deco.viewattendance.adapter.MonthlyAttendanceAdapter;
import com.velrevia.deco.viewattendance.adapter.YearlyAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AttendanceChartFragment extends DecoraBaseFragment implements AttendanceChartView, YearlyAdapter.OnMonthClickCallback {

    @BindView(R.id.item_list_view)
    RecyclerView mMonthList;
    @BindView(R.id.view_switcher_attendance)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.switch_back_text_view)
    TextView mSwitchBack;
    @BindView(R.id.monthly_attendance_list)
    RecyclerView mMonthAttendanceList;
    @BindView(R.id.txv_mth_date)
    TextView mDate;
    @BindView(R.id.txv_mth_day)
    TextView mDay;
    @BindView(R.id.txv_status)
    TextView mStatus;

    private AttendanceChartPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    private List<String> mAllMonth;
    private String mUserType;
    private TeacherAttendance mTeacherAttendance;

    public static AttendanceChartFragment newInstance() {
        return new AttendanceChartFragment();
    }

    /**
     * Stores the teacher's attendance under "parcel_attendance", which onCreate reads back; the
     * no-argument factory leaves mTeacherAttendance null, which suits only the server-fetch path.
     */
    public static AttendanceChartFragment newInstance(TeacherAttendance teacherAttendance) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcel_attendance", teacherAttendance);
        AttendanceChartFragment chartFragment = new AttendanceChartFragment();
        chartFragment.setArguments(bundle);
        return chartFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, the presenter and the parcel data stay across configuration
        // changes, and only the bound views and the dialog are rebuilt in onViewCreated.
        setRetainInstance(true);
        if(getArguments()!=null) {
            mTeacherAttendance = getArguments().getParcelable("parcel_attendance");
        }
    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is indeterminate and cannot be cancelled by the user, so it stays up until
        // hideLoading or onDestroyView dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        // Every new view starts on the list page, even after a rebuild that happened while the
        // detail page was shown.
        mViewSwitcher.setDisplayedChild(0);
        SharedPreferences preferences = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String schoolCode = preferences.getString("sc_code", "");
        String selectedStudentUsername = preferences.getString("omv", "");
        mUserType = preferences.getString("userType", "");
        setHeaderAppearance();
        setManager(mMonthAttendanceList, true);
        setManager(mMonthList, true);
        // "Teachers" and "Principal", in any letter case, work from the parcel data already held,
        // for example "teachers"; every other type, including an empty one, fetches by username
        // and school code.
        if(mUserType.equalsIgnoreCase("Teachers") || mUserType.equalsIgnoreCase("Principal")){
            mPresenter.start(mTeacherAttendance);
        } else {
            mPresenter.start(selectedStudentUsername, schoolCode, mUserType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns reply handling back on in the presenter after a stop.
        mPresenter.resume();
    }

    @Override
    public void initPresenter() {
        mPresenter = new AttendanceChartPresenterImpl(getProvider(), this);
    }

    @Override
    public void setToolbarTitle() {
        setTitleText(R.string.toolbar_yearly_attendance_title);
        setBackEnabled();
    }

    @Override
    public void showLoading(int stringId) {
        mProgressDialog.setMessage(getString(stringId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int stringId) {
        Snackbar.make(getView(), getString(stringId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is retained, so the dialog of a destroyed view is closed here: the next
        // view makes its own.
        mProgressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null){
            // After stop the presenter ignores late fetch replies, so they don't touch this
            // fragment once it is destroyed.
            mPresenter.stop();
        }
    }

    @OnClick(R.id.switch_back_text_view)
    public void onSwitch(){
        // The detail list is hidden before the flip back, and setAdapter or setAttendanceAdapter
        // makes it visible again on the next open.
        mMonthAttendanceList.setVisibility(View.INVISIBLE);
        mViewSwitcher.showPrevious();
    }

    private void setHeaderAppearance() {
        mDate.setTypeface(null, Typeface.BOLD);
        mDay.setTypeface(null, Typeface.BOLD);
        mStatus.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        mStatus.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    @Override
    public void setListAdapter(List<String> allMonthList) {
        mMonthList.setAdapter(new YearlyAdapter(allMonthList, this));
    }

    @Override
    public void setAdapter(List<YearlyAttendance.MonthlyAttendance> monthlyAttendanceList) {
        // Moves the switcher one page forward from the list page to the detail page.
        mViewSwitcher.showNext();
        mMonthAttendanceList.setVisibility(View.VISIBLE);
        mMonthAttendanceList.setAdapter(new MonthlyAttendanceAdapter(monthlyAttendanceList));
    }

    @Override
    public void setAttendanceAdapter(List<StudentAttendance> attendanceList) {
        mViewSwitcher.showNext();
        mMonthAttendanceList.setVisibility(View.VISIBLE);
        // The adapter is given an ArrayList here, so the list passed in must be one at runtime, or
        // the cast throws ClassCastException.
        mMonthAttendanceList.setAdapter(new MonthlyAttendanceAdapter((ArrayList<StudentAttendance>)attendanceList));
    }

    @Override
    public void onClick(int position) {
        if(mUserType.equalsIgnoreCase("Teachers") || mUserType.equalsIgnoreCase("Principal")){
            mPresenter.onStudentNameClick(position, mTeacherAttendance);
        } else {
            mPresenter.onMonthClicked(position);
        }
    }
}
