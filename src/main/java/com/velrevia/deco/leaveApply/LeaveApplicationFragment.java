/*
 * Drives a form screen in two modes chosen by the "type" argument. For "Principal" it shows only
 * the from and to date fields and a Submit button; otherwise it shows a full leave request with
 * days, reason and submitter. The button handler checks connectivity, builds a positional string
 * list from saved preferences and the fields, and hands it to the presenter. The presenter
 * validates the list and calls back through the LeaveApplicationView methods here to set or clear
 * field errors, show progress, toast success and pop the back stack, or open a list screen.
 * Whether the presenter's results still reach this screen follows onResume and onStop.
 */
package com.velrevia.deco.leaveApply;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.utils.ConnectifyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class LeaveApplicationFragment extends DecoraBaseFragment
        implements LeaveApplicationView, View.OnClickListener {

    private ProgressDialog mProgressDialog;
    private LeaveApplicationPresenter mPresenter;

    @BindView(R.id.til_no_of_days) TextInputLayout mTilNoOfDays;
    @BindView(R.id.til_from) TextInputLayout mTilFrom;
    @BindView(R.id.til_to) TextInputLayout mTilTo;
    @BindView(R.id.til_reason) TextInputLayout mTilReason;
    @BindView(R.id.til_submitted_by) TextInputLayout mTilSubmittedBy;
    @BindView(R.id.edt_from) EditText mEditFrom;
    @BindView(R.id.edt_to) EditText mEditTo;
    @BindView(R.id.btn_leave) Button mBtnLeave;

    /**
     * Set from the arguments in onCreate and read in onActivityCreated, setToolbarTitle and
     * onClick, always compared case-insensitively with "Principal".
     */
    private String mType;

    /**
     * The mode travels in the arguments bundle rather than a field, so it is restored when the
     * fragment is recreated.
     */
    public static LeaveApplicationFragment newInstance(String type) {
        LeaveApplicationFragment fragment = new LeaveApplicationFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_leave_request, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBtnLeave.setOnClickListener(this);
        mEditFrom.setOnClickListener(this);
        mEditTo.setOnClickListener(this);
        // Principal mode hides the three leave-only fields, so only the date range is collected.
        if (mType.equalsIgnoreCase("Principal")) {
            mBtnLeave.setText("Submit");
            mTilNoOfDays.setVisibility(View.GONE);
            mTilReason.setVisibility(View.GONE);
            mTilSubmittedBy.setVisibility(View.GONE);
        }
        // One indeterminate dialog is reused for every request. It cannot be cancelled by the
        // user, so only hideLoading or onDestroy closes it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created in initPresenter. resume and stop toggle whether its results
        // still update this view.
        mPresenter.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    /** Its dialog goes with the screen, so a reply that comes later finds it already dismissed. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view and the base class's REST provider.
        mPresenter = new LeaveApplicationPresenterImpl(getProvider(), this);
    }

    @Override
    protected void setToolbarTitle() {
        if (mType.equalsIgnoreCase("Principal")) {
            setTitleText(R.string.toolbar_fee);
        } else {
            setTitleText(R.string.toolbar_leave);
        }
        setBackEnabled();
    }

    @Override
    public void setDaysError() {
        mTilNoOfDays.setError("Field cannot be blank");
    }

    @Override
    public void setFromError() {
        mTilFrom.setError("Field cannot be blank");
    }

    @Override
    public void setTOError() {
        mTilTo.setError("Field cannot be blank");
    }

    @Override
    public void setReasonError() {
        mTilReason.setError("Field cannot be blank");
    }

    @Override
    public void setSubmittedError() {
        mTilSubmittedBy.setError("Field cannot be blank");
    }

    /**
     * setErrorEnabled(false) also removes the error row, so the layout no longer reserves space
     * below the field.
     */
    @Override
    public void removeDaysError() {
        mTilNoOfDays.setError(null);
        mTilNoOfDays.setErrorEnabled(false);
    }

    @Override
    public void removeFromError() {
        mTilFrom.setError(null);
        mTilFrom.setErrorEnabled(false);
    }

    @Override
    public void removeTOError() {
        mTilTo.setError(null);
        mTilTo.setErrorEnabled(false);
    }

    @Override
    public void removeReasonError() {
        mTilReason.setError(null);
        mTilReason.setErrorEnabled(false);
    }

    @Override
    public void removeSubmittedError() {
        mTilSubmittedBy.setError(null);
        mTilSubmittedBy.setErrorEnabled(false);
    }

    @Override
    public void showSuccessMessage() {
        Toast.makeText(getContext(), "Leave Request Sent", Toast.LENGTH_LONG).show();
        // Returns to the previous screen after the toast, so the form closes once the request
        // succeeds.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showSuccessMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showNextScreen(List<String> params) {
        // The raw cast passes the list as an ArrayList, holding the school code, the omv value,
        // and the from and to dates in that order.
        replace(ListFragment.newInstance(7, (ArrayList) params, -1), true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_leave:
                if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
                    // The school code and omv value come from private preferences. A missing key
                    // yields an empty string rather than null.
                    SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                    String scCode = prefs.getString("sc_code", "");
                    String omv = prefs.getString("omv", "");
                    // Order matters: indexes 0 and 1 always hold the preference values, and the
                    // presenter and interactor read the form values by fixed position after them.
                    List<String> params = new ArrayList<>();
                    params.add(scCode);
                    params.add(omv);
                    // The Principal list has four entries, with the dates at 2 and 3. The leave
                    // list has seven: days, from, to, reason and submitter at 2 to 6, matching the
                    // interactor's keys.
                    if (mType.equalsIgnoreCase("Principal")) {
                        params.add(mTilFrom.getEditText().getText().toString().trim());
                        params.add(mTilTo.getEditText().getText().toString().trim());
                        mPresenter.onFeeButtonClick(params);
                    } else {
                        params.add(mTilNoOfDays.getEditText().getText().toString().trim());
                        params.add(mTilFrom.getEditText().getText().toString().trim());
                        params.add(mTilTo.getEditText().getText().toString().trim());
                        params.add(mTilReason.getEditText().getText().toString().trim());
                        params.add(mTilSubmittedBy.getEditText().getText().toString().trim());
                        mPresenter.onLeaveButtonClick(params, mType);
                    }
                } else {
                    // When offline, nothing is sent and the presenter is not called.
                    Snackbar.make(getView(), "Please Check your Internet Connection", Snackbar.LENGTH_LONG).show();
                }
                break;
            case R.id.edt_from:
                getDate(mTilFrom);
                break;
            case R.id.edt_to:
                getDate(mTilTo);
                break;
        }
    }

    /**
     * Opens a picker that starts at today's date. The chosen date is written into the layout's
     * EditText and is not checked until submit.
     */
    private void getDate(TextInputLayout layout) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                layout.getEditText().setText(dateString(year, monthOfYear, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void showLoading(int textResId) {
        // The message is replaced on each call, so one dialog serves any progress text.
        mProgressDialog.setMessage(getString(textResId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int textResId) {
        Snackbar.make(getView(), getString(textResId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The month is zero-based as the picker delivers it, so monthOfYear 0 with day 5 formats as
     * 01/05 followed by the four-digit year. The current time of day that Calendar keeps is
     * dropped by the pattern.
     */
    private String dateString(int year, int monthOfYear, int dayOfMonth) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        return format.format(calendar.getTime());
    }
}
