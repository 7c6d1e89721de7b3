/*
 * Loads the timetable for the saved user and turns the reply into weekday tabs plus a pager on the
 * view. start picks the principal request or the user-type request and shows the loading dialog.
 * The reply comes back through onSuccess or onError, which act only while isAlive is true. A
 * successful reply is wrapped in TimeTableWrapper, which yields the ordered days for the tabs, the
 * per-day period map for the pager, and the position of today.
 */
package com.velrevia.deco.tabpager;

import com.velrevia.deco.R;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.TimeTable;
import com.velrevia.deco.models.TimeTableTeacher;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.ErrorHandlerUtil;
import com.velrevia.deco.utils.StringUtils;
import com.velrevia.deco.utils.TimeTableWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import rx.Observable;

public class TabPagerPresenterImpl implements TabPagerPresenter, OnTaskFinishCallback<Response> {
    private final TabPagerInteractor mInteractor;
    private final TabPagerView mView;
    /**
     * Set false by stop and true by resume, so that replies arriving while the screen is stopped
     * are ignored.
     */
    private boolean isAlive;
    private int mRequestType;

    public TabPagerPresenterImpl(DecoraRestServiceProvider provider, TabPagerView view) {
        mView = view;
        isAlive = true;
        mInteractor = new TabPagerInteractorImpl(provider);
    }

    @Override
    public void start(String userId, String scCode, String userType, int requestType, String id) {
        // Kept for the teacher reply, whose wrapper needs it to tell class and teacher timetables
        // apart.
        mRequestType = requestType;
        if (!StringUtils.isEmpty(userId)) {
            mView.showLoading(R.string.progress_fetch_data);
            // Principal replies use the id as a class or teacher id; all other types ignore it.
            if ("Principal".equalsIgnoreCase(userType)) {
                mInteractor.fetchTimetablePrinciple(userId, scCode, id, this, requestType);
            } else {
                mInteractor.fetchTimetable(userId, scCode, this, userType);
            }
        } else {
            mView.showErrorMessage(R.string.error_user_id_not_saved);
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
    public void onSuccess(Response response) {
        // A TimeTable with a false status only hides the dialog and shows no tabs or message.
        if (isAlive) {
            mView.hideLoading();
            if (response instanceof TimeTable) {
                TimeTable timeTable = (TimeTable) response;
                if (timeTable.isStatus()) {
                    extractTimetable(timeTable);
                }
            } else if (response instanceof TimeTableTeacher) {
                TimeTableTeacher timetableTeacher = (TimeTableTeacher) response;
                if (timetableTeacher.isStatus()) {
                    // A null or empty list gives a message instead of an empty pager.
                    if (timetableTeacher.getTimetableList() != null && timetableTeacher.getTimetableList().size() != 0) {
                        extractTimetable(timetableTeacher);
                    } else {
                        mView.showErrorMessage("No record found");
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isAlive) {
            mView.hideLoading();
            mView.showErrorMessage(ErrorHandlerUtil.getErrorMessage(e));
        }
    }

    private void extractTimetable(TimeTableTeacher timetable) {
        TimeTableWrapper wrapper = new TimeTableWrapper(timetable, mRequestType);
        // Tabs are added in getDays order, before setAdapter, so tab positions line up with day
        // positions.
        Observable.from(wrapper.getDays())
                .forEach(day -> mView.addTab(wrapper.getDayString(day)));

        // "EEEE" gives the full weekday name in the default locale, for example "Monday", compared
        // ignoring case with each day's name.
        String currentDay = new SimpleDateFormat("EEEE").format(Calendar.getInstance().getTime());
        mView.setAdapter(wrapper.getTimeTableTeacher(), getCurrentDayPos(wrapper, currentDay));
    }

    private void extractTimetable(TimeTable timetable) {
        TimeTableWrapper wrapper = new TimeTableWrapper(timetable);
        Observable.from(wrapper.getDays())
                .forEach(day -> mView.addTab(wrapper.getDayString(day)));

        String currentDay = new SimpleDateFormat("EEEE").format(Calendar.getInstance().getTime());
        mView.setAdapter(wrapper.getTimeTable(), getCurrentDayPos(wrapper, currentDay));
    }

    private int getCurrentDayPos(TimeTableWrapper wrapper, String currentDay) {
        // A one-element array lets the lambda below write the result, since a captured local
        // variable would have to be effectively final.
        final int[] dayIndex = new int[1];
        Observable.from(wrapper.getDays())
                .filter(day -> wrapper.getDayString(day).equalsIgnoreCase(currentDay))
                .map(day -> wrapper.getDays().indexOf(day))
                .forEach(pos -> dayIndex[0] = pos);

        // Stays 0 when no day name matches today, so the first tab opens. For days [Mon, Tue, Wed]
        // whose names match "Tuesday" only at Tue, the result is 1. If several days matched, the
        // last one would win.
        return dayIndex[0];
    }
}
