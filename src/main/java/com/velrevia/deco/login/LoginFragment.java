/*
 * Login screen that shows the chosen school's logo and name, reads a card number and password, and
 * passes them to a presenter that answers through the LoginView methods here. newInstance stores
 * the school's logo path, name and address as arguments; onActivityCreated reads them back and
 * starts the presenter, which fills in saved credentials and fetches the logo. setLogo is the only
 * place here that enables the login button. On a successful login the credentials and role go into
 * the "AppPrefs" preferences, the screen is replaced by a home screen chosen by role, and the
 * device is registered.
 */
package com.velrevia.deco.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.forgotPassword.ForgotPasswordFragment;
import com.velrevia.deco.home.HomeFragment;
import com.velrevia.deco.home.HomeFragmentStaff;
import com.velrevia.deco.home.PrincipalHomeFragment;
import com.velrevia.deco.models.LoginResponse;
import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.StringUtils;
import com.velrevia.deco.utils.Utils;

public class LoginFragment extends DecoraBaseFragment implements LoginView, View.OnFocusChangeListener {
    /**
     * The view fields below are filled by LoginFragment$$ViewBinder and are null before binding
     * and after unbind.
     */
    EditText mOmvcardedt;
    EditText mPasswordedt;
    ImageView mSchoolLogo;
    TextInputLayout mOmvCardtil;
    TextInputLayout mPasswordtil;
    CheckBox rememberMe;
    ProgressBar mProgressBar;
    TextView mSchoolName;
    TextView mForgot;
    Button mLoginBtn;
    private LoginPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * School address and name from the arguments, kept only to build the caption in setLogo.
     */
    private String mAddress;
    private String mName;

    /**
     * schoolInfo and its school must be non-null; the three keys stored here are the ones
     * onActivityCreated reads.
     */
    public static LoginFragment newInstance(SchoolInfo schoolInfo) {
        Bundle args = new Bundle();
        args.putString("schoolLogoKey", schoolInfo.getSchool().getLogoforPanelsPath());
        args.putString("scNameKey", schoolInfo.getSchool().getSchoolName());
        args.putString("scAddKey", schoolInfo.getSchool().getAddress());
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup parentViewGroup) {
        return inflater.inflate(R.layout.fragment_login, parentViewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Not cancelable, so the user cannot dismiss it while a sign-in is running; hideLoading
        // closes it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        // Leaving the card field while offline shows the no-connection message through
        // onFocusChange.
        mOmvcardedt.setOnFocusChangeListener(this);

        // Without arguments the presenter is never started, so no saved credentials appear and
        // setLogo never enables the login button.
        if (getArguments() != null) {
            Bundle schoolDetailBundle = getArguments();
            String url = schoolDetailBundle.getString("schoolLogoKey");
            mAddress = schoolDetailBundle.getString("scAddKey");
            mName = schoolDetailBundle.getString("scNameKey");
            // The presenter reads the saved "omv" and "pwd" values into the fields and starts
            // downloading the logo from url.
            mPresenter.onStart(getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE), url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the presenter alive again so its callbacks reach this view.
        mPresenter.resume();
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view and the base fragment's provider for REST
        // calls.
        mPresenter = new LoginPresenterImpl(this, getProvider());
    }

    @Override
    public void setToolbarTitle() {

    }

    @Override
    public void showLoading(@StringRes int messageId) {
        mProgressDialog.setMessage(getString(messageId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(@StringRes int messageId) {
        Snackbar.make(getView(), getString(messageId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPasswordErrorText() {
        mPasswordtil.setError(getString(R.string.error_field_required));
        mPasswordtil.setErrorEnabled(true);
    }

    @Override
    public void setUserIdErrorText(@StringRes int messageId) {
        mOmvCardtil.setError(getString(messageId));
        mOmvCardtil.setErrorEnabled(true);
    }

    @Override
    public void removePasswordErrorLabel() {
        mPasswordtil.setError(null);
    }

    @Override
    public void removeUserIdErrorLabel() {
        mOmvCardtil.setError(null);
    }

    @Override
    public void launchHomeScreen(LoginResponse response) {
        // When keepUntilResumed returns true, it is handed a lambda that reruns this method and
        // nothing else happens now.
        if (keepUntilResumed(() -> launchHomeScreen(response))) return;
        SharedPreferences preferences = getContext()
                .getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            // The card number is saved on every success; it is read back below for device
            // registration.
            editor.putString("omv", mOmvcardedt.getText().toString());
            // The password is kept only when the user asks to be remembered.
            if (rememberMe.isChecked()) {
                editor.putString("pwd", mPasswordedt.getText().toString());
            } else {
                editor.remove("pwd");
            }
            // The role name is also saved under "userType" for other screens.
            editor.putString("userType", response.getUserType().getRoleName());
            editor.apply();
        // Role names match ignoring case: "Teachers" opens HomeFragmentStaff, "Principal" opens
        // PrincipalHomeFragment, and any other role opens HomeFragment, each given 3 and the role
        // name.
        if("Teachers".equalsIgnoreCase(response.getUserType().getRoleName())){
            replace(HomeFragmentStaff.newInstance(3, response.getUserType().getRoleName()), false, true);
        } else if ("Principal".equalsIgnoreCase(response.getUserType().getRoleName())){
            replace(PrincipalHomeFragment.newInstance(3, response.getUserType().getRoleName()), false, true);
        } else{
            replace(HomeFragment.newInstance(3, response.getUserType().getRoleName()), false, true);
        }

        // apply() updates the in-memory preferences at once, so the "omv" read here is the value
        // just stored.
        SharedPreferences sharedPreferences = getContext()
                .getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String sc_code = sharedPreferences.getString("sc_code", "");
        String omv = sharedPreferences.getString("omv", "");
        String token = sharedPreferences.getString("device_token", "");
        // Registers this device with the school code, card number and device token, each "" if
        // never stored, and the flag "1".
        mPresenter.setDevice(sc_code, omv,token,"1");
    }

    @Override
    public void populateCredentials(String userId, String password) {
        mOmvcardedt.setText(userId);
        mPasswordedt.setText(password);
        // Remember me is checked exactly when a non-empty saved password exists, matching
        // launchHomeScreen, which keeps "pwd" only when the box is checked.
        rememberMe.setChecked(!StringUtils.isEmpty(password));
    }

    @Override
    public void showLogoProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoProgress() {
        // The bar field is null after the bindings are cleared, so the call is skipped then.
        if(null != mProgressBar){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLogo(Bitmap bitmap) {
        mSchoolLogo.setImageBitmap(bitmap);
        mSchoolLogo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.school_app_white_1));
        // The caption is the name, a comma separator and the address, combined by
        // StringUtils.format.
        mSchoolName.setText(StringUtils.format(new String[]{mName, " , ", mAddress}));
        // The login button is enabled only once a logo has been shown.
        mLoginBtn.setEnabled(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is null if onActivityCreated never ran.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Stopping the presenter makes it drop any results that arrive after this fragment is
        // destroyed.
        mPresenter.stop();
    }

    public void forgot(){
        // Runs from the forgot-password text's click, wired by the view binder.
        replace(ForgotPasswordFragment.newInstance(), true, true);
    }

    /**
     * Runs from the login button's click; connectivity is checked first, and when offline the
     * keyboard is hidden and a message is shown instead of calling the presenter.
     */
    public void login() {
        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
            SharedPreferences sharedPreferences =
                    getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            // The school code comes from preferences and is "" if none was stored.
            final String sc_code = sharedPreferences.getString("sc_code", "");
            mPresenter.onButtonClick(sc_code, mOmvcardedt.getText().toString(),
                mPasswordedt.getText().toString());
        } else {
            Utils.hideSoftKeyboard(getActivity());
            showErrorMessage(R.string.common_no_internet_connection);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus while offline shows the message; gaining focus does nothing.
        if(!hasFocus && !ConnectifyUtils.isConnectedOrConnecting(getContext()))
            showErrorMessage(R.string.common_no_internet_connection);
    }
}
