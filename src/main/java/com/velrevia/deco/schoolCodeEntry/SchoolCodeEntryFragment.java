/*
 * Screen where the user types a school code. save checks connectivity and passes the raw text to
 * the presenter, which then drives the loading dialog, the error display and the navigation
 * methods here. showLoginPanel swaps in a LoginFragment built from the fetched school info, using
 * the base class's replace. The presenter is given the "AppPrefs" preferences, and it writes the
 * code and the school paths there after a good lookup.
 */
package com.velrevia.deco.schoolCodeEntry;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.login.LoginFragment;
import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.utils.ConnectifyUtils;

public class SchoolCodeEntryFragment extends DecoraBaseFragment implements SchoolCodeEntryView {

    // Bound by SchoolCodeEntryFragment$$ViewBinder
    EditText etScCode;
    TextInputLayout tlUrl;
    Button btSaveUrl;

    private SchoolCodeEntryPresenter mPresenter;
    /**
     * Created in onActivityCreated, so showLoading and hideLoading must not run before that.
     */
    private ProgressDialog mProgressDialog;

    public static SchoolCodeEntryFragment newInstance() {
        return new SchoolCodeEntryFragment();
    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_url_settings, container, false);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SchoolCodeEntryPresenterImpl(this, getActivity().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE), getProvider());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        // Not cancelable, so once shown it stays up until the presenter calls hideLoading on
        // success or error.
        mProgressDialog.setCancelable(false);

        String scCode = getSavedSchoolCode();
        // Only a non-null saved code is put in the field; otherwise the field keeps what the
        // layout gives it.
        if (scCode != null)
            etScCode.setText(scCode);
    }

    @Override
    public void setToolbarTitle() {
    }

    @Override
    public void showLoginPanel(SchoolInfo schoolInfo) {
        // When keepUntilResumed returns true, this call is handed over as a lambda that repeats
        // it, and nothing else runs now.
        if (keepUntilResumed(() -> showLoginPanel(schoolInfo))) return;
        tlUrl.setError(null);
        tlUrl.setErrorEnabled(false);
        //replace new fragment
        replace(LoginFragment.newInstance(schoolInfo), false, true);
    }

    @Override
    public void showErrorLabel(int resID) {
        tlUrl.setError(getString(resID));
        tlUrl.setErrorEnabled(true);
    }

    // Click handler of the save button, wired in the view binder
    public void save() {
        // Without a connection the presenter is never called, and the error shows under the field
        // rather than in a snackbar.
        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
            mPresenter.onButtonClick(etScCode.getEditableText().toString());
        } else {
            showErrorLabel(R.string.common_no_internet_connection);
        }
    }

    @Override
    public void showLoading(int messageId) {
        mProgressDialog.setMessage(getString(messageId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int resId) {
        Snackbar.make(getView(), getString(resId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // Server and network error texts from the presenter arrive through this overload and stay
        // on screen longer than the resource-id form.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }
}
