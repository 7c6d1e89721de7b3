/*
 * Lets a user look up their accounts by phone number and user type. onCreate builds a
 * non-cancelable progress dialog and reads the school code from shared preferences. The bound
 * button calls forgot, which checks connectivity, the phone length and the radio choice before
 * apiHit sends all three values to the forgot-password service. The request runs on the io
 * scheduler and reports back on the main thread to onSuccess or onError, and each of these
 * dismisses the dialog first. When the input is short or no user type is chosen, no request is
 * made and a message is shown instead.
 */
package com.velrevia.deco.forgotPassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.ForgotPassword;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.ErrorHandlerUtil;
import com.velrevia.deco.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPasswordFragment extends DecoraBaseFragment implements OnTaskFinishCallback<Response> {

    Button mBtn;
    RadioGroup mGroup;
    TextInputLayout mPhoneNumber;
    private ProgressDialog mProgressDialog;
    private String mCode;
    private String mUserName;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup
            container) {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please wait...");
        // Read once per fragment creation, with an empty string as the default when the key is
        // missing; every request from this instance sends this same value.
        mCode = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("sc_code", "");

    }

    public void forgot() {
        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
            // Counts characters, not digits: 9 characters shows the error and stops, while 10 or
            // more pass on to the user-type check.
            if (mPhoneNumber.getEditText().getText().length() < 10) {
                mPhoneNumber.setError("Phone number should be of 10 digits");
                mPhoneNumber.setErrorEnabled(true);
            } else {
                mPhoneNumber.setError(null);
                mPhoneNumber.setErrorEnabled(true);
                Utils.hideSoftKeyboard(getActivity());
                // getUserType returns null when no radio button is checked, and that case is
                // reported below instead of sending a request.
                String userType = getUserType(mGroup.getCheckedRadioButtonId());
                if (userType == null) {
                    Snackbar.make(getView(), "Please select type", Snackbar.LENGTH_LONG).show();
                } else {
                    apiHit(userType);
                }
            }
        } else {
            Snackbar.make(getView(), "No internet connection", Snackbar.LENGTH_LONG).show();
        }
    }

    private void apiHit(String userType) {
        // Keys name the form fields the service reads: the school code, the mobile number as
        // typed, and the one-letter user type.
        Map<String, String> map = new HashMap<>();
        map.put("dec_school_code", mCode);
        map.put("dec_mobile_no", mPhoneNumber.getEditText().getText().toString());
        map.put("dec_user_type", userType);
        // Shown before subscribing and not cancelable, so it stays up until onSuccess or onError
        // dismisses it.
        mProgressDialog.show();
        // The subscription that subscribe returns is handed straight to endWithView.
        endWithView(DecoraRestServiceProvider.getInstance(getContext())
                .getForgotPasswordUsers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * Only a true status with a ForgotPassword body leads anywhere. Matching accounts open a list
     * in mode 790. An empty list shows a toast and pops the back stack. A false status shows the
     * server's message.
     */
    @Override
    public void onSuccess(Response response) {
        // When keepUntilResumed returns true, it receives a lambda that re-runs this method with
        // the same response, and this call returns without touching the dialog or views.
        if (keepUntilResumed(() -> onSuccess(response))) return;
        mProgressDialog.dismiss();
        if (response.isStatus()) {
            if (response instanceof ForgotPassword) {
                ForgotPassword passwordResponse = (ForgotPassword) response;
                if (passwordResponse.getForgottedUsers().size() > 0) {
                    replace(ListFragment.newInstance(Constants.FORGOT_USERS, passwordResponse.getForgottedUsers()), true, true);
                } else {
                    Toast.makeText(getContext(), "No account found with this number", Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStack();

                }
            }
        } else {
            Snackbar.make(getView(), response.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Deferred the same way as onSuccess; the text shown is whatever ErrorHandlerUtil derives
        // from the Throwable.
        if (keepUntilResumed(() -> onError(t))) return;
        mProgressDialog.dismiss();
        Snackbar.make(getView(), ErrorHandlerUtil.getErrorMessage(t), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Maps the checked radio id to the code sent as dec_user_type: student gives S, parent gives P
     * and teacher gives T. Any other id, including -1 when nothing is checked, gives null.
     */
    private String getUserType(int checkedId) {
        switch (checkedId) {
            case R.id.rb_student:
                return "S";
            case R.id.rb_parent:
                return "P";
            case R.id.rb_teacher:
                return "T";
            default:
                return null;
        }

    }

    /**
     * Left empty, so this screen sets no toolbar title of its own.
     */
    @Override
    protected void setToolbarTitle() {

    }


}
