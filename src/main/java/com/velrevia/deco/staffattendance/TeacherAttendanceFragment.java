/*
 * Screen where a teacher or principal picks a class section and a from/to date range, then
 * requests attendance for it. On view creation it reads the school code, username and user type
 * from shared preferences and asks the presenter to load class sections unless they are already
 * held. The presenter calls back into setAdapter, which fills the spinner and stores the records,
 * and showAttendance, which opens the chart screen. mClassSectionList is shared by the spinner and
 * getClassId, so spinner positions index straight into it.
 */
package com.velrevia.deco.staffattendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.teacherattendance.TeacherAttendance;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.StringUtils;
import com.velrevia.deco.viewattendance.AttendanceChartFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import rx.Observable;

public class TeacherAttendanceFragment extends DecoraBaseFragment implements TeacherAttendanceView, View.OnClickListener {
    @BindView(R.id.spinner_class_sectioon)
    Spinner mClassSectionSpinner;

    @BindView(R.id.til_from_att)
    TextInputLayout mFromDate;
    @BindView(R.id.til_to_att)
    TextInputLayout mToDate;

    @BindView(R.id.attendance_btn)
    Button mBtnAttendance;
    @BindView(R.id.edt_from_att)
    EditText mEditFrom;
    @BindView(R.id.edt_to_att)
    EditText mEditTo;

    private TeacherAttendancePresenter mPresenter;

    private List<ClassSection.Record> mClassSectionList = new ArrayList<>();
    private String mUsername;
    private String mCode;
    private ProgressDialog mProgressDialog;
    private String mUserType;

    public static TeacherAttendanceFragment newInstance() {
        return new TeacherAttendanceFragment();
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_teacher_attendance, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeacherAttendancePresenterImpl(getProvider(), this);
    }

    @Override
    protected void setToolbarTitle() {
        // Principal matching ignores case; any other user type, including empty, gets the general
        // yearly attendance title.
        if (mUserType.equalsIgnoreCase("Principal")) {
            setTitleText(R.string.toolbar_yearly_principal_attendance_title);
        } else {
            setTitleText(R.string.toolbar_yearly_attendance_title);
        }
        setBackEnabled();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog cannot be cancelled by the user, so it stays until hideLoading dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mBtnAttendance.setOnClickListener(this);
        mEditFrom.setOnClickListener(this);
        mEditTo.setOnClickListener(this);

        SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        mCode = prefs.getString("sc_code", "");
        mUsername = prefs.getString("omv", "");
        mUserType = prefs.getString("userType", "");

        // The fragment instance and this list can outlive its view, so a rebuilt view with records
        // already loaded refills the spinner without another request.
        if (mClassSectionList != null && mClassSectionList.size() != 0) {
            setAdapter(mClassSectionList);

        } else {
            mPresenter.onViewInit(mUsername, mCode,mUserType);
        }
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
    public void showErrorMessage(int messageId) {
        Snackbar.make(getView(), getString(messageId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setAdapter(List<ClassSection.Record> records) {
        // Storing the records here keeps the spinner entries and the list in the same order, which
        // getClassId relies on.
        mClassSectionList = records;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getView().getContext(),
                android.R.layout.simple_spinner_item, getStringOptions(records));
        mClassSectionSpinner.setAdapter(adapter);
    }

    @Override
    public void showAttendance(TeacherAttendance attendance) {
        // With no student entries the error is shown and the top back stack entry is popped
        // instead of opening an empty chart.
        if (attendance.getStudentAttendanceList().size() > 0) {
            replace(AttendanceChartFragment.newInstance(attendance), true, true);
        } else {
            showErrorMessage("No attendance record for this date range");
            getFragmentManager().popBackStack();
        }

    }

    private List<String> getStringOptions(List<ClassSection.Record> records) {
        List<String> classSectionList = new ArrayList<>();
        // Runs synchronously on the calling thread, adding each record's class label in list
        // order, so index i of the result matches record i.
        Observable.from(records)
                .map(ClassSection.Record::getcClass)
                .forEach(classSectionList::add);
        return classSectionList;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_from_att:
                getDate(mFromDate);
                break;
            case R.id.edt_to_att:
                getDate(mToDate);
                break;
            case R.id.attendance_btn:
                if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
                    // A non-empty class list is also required here, because getClassId indexes
                    // into it; the presenter repeats the date checks but not this one.
                    if (!StringUtils.isEmpty(mEditFrom.getText().toString()) &&
                            !StringUtils.isEmpty(mEditTo.getText().toString()) && mClassSectionList.size() > 0) {
                        mPresenter.onButtonClick(mUsername, mCode, getClassId(), mEditFrom.getText().toString(),
                                mEditTo.getText().toString(),mUserType);
                    } else {
                        showErrorMessage("Please enter all the fields.");
                    }
                } else {
                    Snackbar.make(getView(), "Please Check your Internet Connection", Snackbar.LENGTH_LONG).show();
                }

                break;
        }

    }

    private String getClassId() {
        // Example: with records A, B, C and the spinner on its second entry, position 1 yields B's
        // class id.
        int position = mClassSectionSpinner.getSelectedItemPosition();
        return mClassSectionList.get(position).getClassId();
    }

    private void getDate(final TextInputLayout til) {
        // The picker opens on the device's current date; the chosen date replaces whatever text
        // the given layout's edit text held.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        DatePickerDialog pdg = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                til.getEditText().setText(dateString(year, month, dayOfMonth));
            }
        }, year, month, day);
        pdg.show();

    }

    private String dateString(int year , int month , int day ) {

        // DatePicker and Calendar both count months from zero, so no adjustment is needed: month 0
        // and day 5 format as text starting "01-05-", then the four-digit year. Locale.ENGLISH
        // fixes the digits regardless of the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(year,month,day);

        return dateFormat.format(calendar.getTime());
    }
}
