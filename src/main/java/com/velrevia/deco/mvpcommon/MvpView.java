/*
 * Operations a presenter calls on its screen: loading indicator shown or hidden, and error
 * messages.
 */
package com.velrevia.deco.mvpcommon;

import android.support.annotation.StringRes;

public interface MvpView {

    void showLoading(@StringRes int messageResId);

    void hideLoading();

    void showErrorMessage(@StringRes int messageResId);

    void showErrorMessage(String message);

}
