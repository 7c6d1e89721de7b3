/*
 * Validates the positional list field by field, setting or clearing each field's error on the
 * view. Only when every field passes does it start the send through the interactor or forward the
 * date range to the next screen. It is its own completion callback, and isAlive decides whether
 * results still reach the view.
 */
package com.velrevia.deco.leaveApply;

import com.velrevia.deco.R;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.StringUtils;

import java.util.List;

public class LeaveApplicationPresenterImpl
        implements LeaveApplicationPresenter, OnTaskFinishCallback<Response> {

    private LeaveApplicationInteractor mInteractor;

    private LeaveApplicationView mView;

    /**
     * Starts true in the constructor, so results that arrive before the first resume are shown.
     */
    private boolean isAlive;

    public LeaveApplicationPresenterImpl(DecoraRestServiceProvider mProvider,
                                         LeaveApplicationView mView) {
        this.mView = mView;
        this.mInteractor = new LeaveApplicationInteractorImpl(mProvider);
        this.isAlive = true;
    }


    @Override
    public void resume() {
        this.isAlive = true;
    }

    @Override
    public void stop() {
        this.isAlive = false;
    }

    @Override
    public void onLeaveButtonClick(List<String> params, String type) {
        if (isFormValid(params)) {
            // Loading is shown only after validation passes, so a rejected form never opens the
            // dialog.
            mView.showLoading(R.string.progress_post);
            mInteractor.sendLeaveApplication(params, type, this);
        }
    }

    @Override
    public void onFeeButtonClick(List<String> params) {
        if (isFeeFormValid(params)) {
            // Fee mode makes no request here; the list goes straight on to the next screen.
            mView.showNextScreen(params);
        }
    }

    private boolean isFormValid(List<String> params) {
        // Every field is checked even after a failure, so all blank fields are marked at once. For
        // example, blank days and reason give two errors and false.
        boolean isValid = true;

        String days = params.get(2);
        String from = params.get(3);
        String to = params.get(4);
        String reason = params.get(5);
        String submittedBy = params.get(6);

        // Inputs arrive trimmed from the fragment, so a field of only spaces reaches this check as
        // an empty string.
        if (StringUtils.isEmpty(days)) {
            isValid = false;
            mView.setDaysError();
        } else {
            mView.removeDaysError();
        }
        if (StringUtils.isEmpty(from)) {
            isValid = false;
            mView.setFromError();
        } else {
            mView.removeFromError();
        }
        if (StringUtils.isEmpty(to)) {
            isValid = false;
            mView.setTOError();
        } else {
            mView.removeTOError();
        }
        if (StringUtils.isEmpty(reason)) {
            isValid = false;
            mView.setReasonError();
        } else {
            mView.removeReasonError();
        }
        if (StringUtils.isEmpty(submittedBy)) {
            isValid = false;
            mView.setSubmittedError();
        } else {
            mView.removeSubmittedError();
        }

        return isValid;
    }

    private boolean isFeeFormValid(List<String> params) {
        boolean isValid = true;

        String from = params.get(2);
        String to = params.get(3);

        if (StringUtils.isEmpty(from)) {
            isValid = false;
            mView.setFromError();
        } else {
            mView.removeFromError();
        }
        if (StringUtils.isEmpty(to)) {
            isValid = false;
            mView.setTOError();
        } else {
            mView.removeTOError();
        }

        return isValid;
    }

    @Override
    public void onSuccess(Response response) {
        // The dialog is hidden even when the view is stopped; only the messages are suppressed.
        mView.hideLoading();
        if (isAlive) {
            // A reply with status false counts as failure and shows a fixed message instead of the
            // server's.
            if (response.isStatus()) {
                mView.showSuccessMessage(response.getMessage());
            } else {
                mView.showErrorMessage("Application failed to submit");
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mView.hideLoading();
        if (isAlive) {
            mView.showErrorMessage("Application failed to submit");
        }
    }
}
