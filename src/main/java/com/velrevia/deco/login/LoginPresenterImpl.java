/*
 * Sits between LoginView and LoginInteractor: it checks the typed credentials, starts requests and
 * turns their results into view calls. The isAlive flag, set by the constructor and resume and
 * cleared by stop, guards the login and logo callbacks and the device registration success, so
 * those stop reaching the view after stop. This object is the callback for both sign-in and logo
 * fetch, choosing onSuccess by result type, while both share one onError.
 */
package com.velrevia.deco.login;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.velrevia.deco.R;
import com.velrevia.deco.models.LoginResponse;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.profile.UserProfileInteractorImpl;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.ErrorHandlerUtil;

public class LoginPresenterImpl implements LoginPresenter, OnTaskFinishCallback<LoginResponse>,
        UserProfileInteractorImpl.OnLogoFetchedCallback {

    private final LoginView mView;
    private final LoginInteractor mInteractor;
    private boolean isAlive;

    public LoginPresenterImpl(LoginView view, DecoraRestServiceProvider provider) {
        mView = view;
        mInteractor = new LoginInteractorImpl(provider);
        isAlive = true;
    }

    @Override
    public void onButtonClick(String sc_code,String userId, String password) {
        // The && means the password is checked only if the user id passes, so with an empty id the
        // password label is left as it was.
        if (isUserIdValid(userId) && isPasswordValid(password)) {
            mView.showLoading(R.string.progress_signing_in);
            mInteractor.login(sc_code,userId, password, this);
        }
    }

    @Override
    public void onStart(SharedPreferences preferences, String logoUrl) {
        String userId = preferences.getString("omv", "");
        // Both default to "", so a first start shows empty fields and remember me unchecked.
        String password = preferences.getString("pwd", "");
        mView.populateCredentials(userId, password);
        mView.showLogoProgress();
        // Passing this routes the result to onSuccess(Bitmap) or the shared onError.
        mInteractor.fetchLogo(logoUrl, this);
    }

    @Override
    public void setDevice(String sc_code, String omv,String token,String flag) {
        // The registration result is not shown to the user; failures are only printed.
        mInteractor.setDevice(sc_code, omv,token,flag, new OnTaskFinishCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (isAlive) {
                    response.isStatus();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private boolean isUserIdValid(String userId) {
        // Trimming makes a whitespace-only id count as empty.
        if (userId.trim().length() == 0) {
            mView.setUserIdErrorText(R.string.error_field_required);
            return false;
        }

        if (userId.trim().length() < 1) {
            mView.setUserIdErrorText(R.string.error_invalid_user_id);
            return false;
        }

        mView.removeUserIdErrorLabel();
        return true;
    }

    private boolean isPasswordValid(String password) {
        if (password.trim().length() == 0) {
            mView.setPasswordErrorText();
            return false;
        }

        mView.removePasswordErrorLabel();
        return true;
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
    public void onSuccess(LoginResponse response) {
        if (isAlive) {
            mView.hideLoading();
            // A response with a false status shows the server's own message instead of navigating.
            if (response.isStatus()) {
                mView.launchHomeScreen(response);
            } else {
                mView.showErrorMessage(response.getMessage());
            }
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (isAlive) {
            mView.hideLogoProgress();
            if (bitmap != null) {
                mView.setLogo(bitmap);
            }
        }
    }

    /**
     * Shared by sign-in and logo fetch, so a logo failure also calls hideLoading; a null throwable
     * falls back to the generic server error text.
     */
    @Override
    public void onError(Throwable throwable) {
        if (isAlive) {
            mView.hideLoading();
            if (throwable != null) {
                mView.showErrorMessage(ErrorHandlerUtil.getErrorMessage(throwable));
            } else {
                mView.showErrorMessage(R.string.common_server_error);
            }
        }
    }
}
