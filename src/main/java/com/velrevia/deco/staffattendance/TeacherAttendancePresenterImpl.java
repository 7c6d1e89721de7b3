/*
 * Mediates between the attendance view and the interactor: it validates input, shows a loading
 * message, starts a fetch and receives the result as the interactor's callback. One onSuccess
 * serves both requests, telling class sections from attendance by the response's runtime type. The
 * isAlive flag, toggled by resume and stop, decides whether late results reach the view at all.
 */
package com.velrevia.deco.staffattendance;

import com.velrevia.deco.R;
import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.teacherattendance.TeacherAttendance;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.StringUtils;

public class TeacherAttendancePresenterImpl implements TeacherAttendancePresenter, OnTaskFinishCallback<Response> {
    private TeacherAttendanceView mView;
    private TeacherAttendanceInteractor mInteractor;
    private boolean isAlive;

    TeacherAttendancePresenterImpl(DecoraRestServiceProvider provider, TeacherAttendanceView view) {
        mView = view;
        mInteractor = new TeacherAttendanceInteractorImpl(provider);
        isAlive = true;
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
    public void onViewInit(String username, String code, String userType) {
        // userType is not checked; an empty username or school code shows an error and sends no
        // request.
        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(code)) {
            mView.showLoading(R.string.progress_fetch_class_detail);
            mInteractor.fetchClassSection(username, code, userType ,this);
        } else {
            mView.showErrorMessage(R.string.error_user_id_not_saved);
        }
    }

    @Override
    public void onButtonClick(String username, String code, String classId, String fromDate, String toDate ,String userType) {
        // classId is passed unchecked; the fragment only calls here once its class list is
        // non-empty.
        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(code) && !StringUtils.isEmpty(fromDate)
                && !StringUtils.isEmpty(toDate)) {
            mView.showLoading(R.string.progress_fetching_attendance_all);
            mInteractor.fetchAttendance(username, code, classId, fromDate, toDate,userType ,this);
        } else {
            mView.showErrorMessage(R.string.all_fields_error);
        }
    }

    @Override
    public void onSuccess(Response response) {
        // Results arriving while stopped are dropped whole, including hideLoading, so a dialog
        // shown earlier is left as it is.
        if (isAlive) {
            mView.hideLoading();
            if (response instanceof ClassSection) {
                ClassSection classSection = (ClassSection) response;
                // An empty section list gets an error instead of an empty spinner.
                if (classSection != null && classSection.getClassSectionList().size() > 0) {
                    mView.setAdapter(classSection.getClassSectionList());
                } else {
                    mView.showErrorMessage("Class information not fetched");
                }
            } else if (response instanceof TeacherAttendance) {
                mView.showAttendance((TeacherAttendance) response);
            }


        }

    }

    @Override
    public void onError(Throwable e) {
        if (isAlive) {
            mView.hideLoading();
            mView.showErrorMessage("Something went wrong!! Please try again");
        }
    }
}
