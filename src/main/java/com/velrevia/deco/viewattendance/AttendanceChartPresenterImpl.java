/*
 * Turns the view's requests into list data for the attendance screen. On the server path it shows
 * loading, asks the interactor to fetch, and as the fetch callback keeps the reply and sends month
 * names to the view. Month clicks are then answered from that kept reply. On the teacher path it
 * maps the held student records to names and opens a student's records by position. isAlive, set
 * by resume and stop, decides whether fetch replies reach the view.
 */
package com.velrevia.deco.viewattendance;

import com.velrevia.deco.R;
import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.models.teacherattendance.StudentAttendanceList;
import com.velrevia.deco.models.teacherattendance.TeacherAttendance;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

class AttendanceChartPresenterImpl implements AttendanceChartPresenter, OnTaskFinishCallback<YearlyAttendance> {

    private final AttendanceChartView mView;
    private final AttendanceChartInteractor mInteractor;
    /**
     * Set only by a successful reply whose status is true; until then onMonthClicked would
     * dereference null.
     */
    private YearlyAttendance mYearlyAttendance;
    /**
     * When false, onSuccess and onError do nothing at all, so the loading dialog stays shown until
     * the view dismisses it.
     */
    private boolean isAlive;

    AttendanceChartPresenterImpl(DecoraRestServiceProvider provider, AttendanceChartView view) {
        mView = view;
        mInteractor = new AttendanceChartInteractorImpl(provider);
        isAlive = true;
    }

    @Override
    public void start(String omv, String schoolCode, String userType) {
        // The fetch, and the loading that its reply hides, run only when both username and
        // school code are non-empty.
        if (!StringUtils.isEmpty(omv) && !StringUtils.isEmpty(schoolCode)) {
            mView.showLoading(R.string.progress_fetching_attendance_all);
            mInteractor.fetchYearlyAttendance(omv, schoolCode, this, userType);
        }
    }

    @Override
    public void onMonthClicked(int position) {
        // Indexes the records list in the order that setAdapter used for the month names, so
        // position 2 opens the third month shown.
        mView.setAdapter(mYearlyAttendance.getRecordsList().get(position).getMonthlyAttendanceList());
    }

    @Override
    public void start(TeacherAttendance teacherAttendance) {
        List<String> allStudents = new ArrayList<>();
        // Names are collected in list order, so a clicked position in onStudentNameClick selects
        // the same student record.
        Observable.from(teacherAttendance.getStudentAttendanceList()).map((studentAttList) -> studentAttList.getStudentName()).forEach(allStudents::add);
        mView.setListAdapter(allStudents);
    }

    @Override
    public void onStudentNameClick(int position, TeacherAttendance teacherAttendance) {
        StudentAttendanceList studentAttendanceList = teacherAttendance.getStudentAttendanceList().get(position);
        // A student with no records gets a message, and the page does not switch.
        if (studentAttendanceList.getAttendance().size() > 0) {
            mView.setAttendanceAdapter(studentAttendanceList.getAttendance());
        } else {
            mView.showErrorMessage("No attendance record found");
        }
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
    public void onSuccess(YearlyAttendance attendance) {
        if (isAlive) {
            mView.hideLoading();
            // A reply with status false hides loading and leaves the list as it was, with no
            // message.
            if (attendance.isStatus()) {
                mYearlyAttendance = attendance;
                setAdapter();
            }
        }
    }

    @Override
    public void onError(Throwable err) {
        if (isAlive) {
            mView.hideLoading();
            mView.showErrorMessage("Error Occurred");
            err.printStackTrace();
        }
    }

    private void setAdapter() {
        List<String> allMonths = new ArrayList<>();
        // Month labels keep the order of the records list, which onMonthClicked relies on.
        Observable.from(mYearlyAttendance.getRecordsList()).forEach(data -> allMonths.add(data.getMonth()));
        mView.setListAdapter(allMonths);
    }
}
