/*
 * Callbacks the leave presenter drives: one set and one clear method for each form field's error,
 * plus success messages and moving on to the next screen.
 */
package com.velrevia.deco.leaveApply;

import com.velrevia.deco.mvpcommon.MvpView;

import java.util.List;

public interface LeaveApplicationView extends MvpView {

    void setDaysError();

    void setFromError();

    void setTOError();

    void setReasonError();

    void setSubmittedError();

    void removeDaysError();

    void removeFromError();

    void removeTOError();

    void removeReasonError();

    void removeSubmittedError();

    void showSuccessMessage();

    void showSuccessMessage(String message);

    void showNextScreen(List<String> params);
}
