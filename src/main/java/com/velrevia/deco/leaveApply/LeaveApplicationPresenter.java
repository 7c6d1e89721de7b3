/*
 * Presenter contract: validate and send for a leave form, validate and forward for a date range.
 */
package com.velrevia.deco.leaveApply;

import com.velrevia.deco.mvpcommon.MvpPresenter;

import java.util.List;

public interface LeaveApplicationPresenter extends MvpPresenter {
    void onLeaveButtonClick(List<String> params, String type);

    void onFeeButtonClick(List<String> params);
}
