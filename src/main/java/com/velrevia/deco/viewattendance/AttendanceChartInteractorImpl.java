package com.velrevia.deco.viewattendance;

import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the request parameters from the school code and the username. It picks the student
 * endpoint for the "Students" user type and the parent endpoint for any other type. The request
 * runs on the io scheduler and the listener is called on the Android main thread.
 */
public class AttendanceChartInteractorImpl implements AttendanceChartInteractor {

    private final DecoraRestServiceProvider mProvider;

    public AttendanceChartInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void fetchYearlyAttendance(String omv, String schoolCode, OnTaskFinishCallback<YearlyAttendance> listener, String userType) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", omv);
        // The literal is the receiver here, so a null userType does not throw and goes to the
        // parent endpoint.
        if("Students".equalsIgnoreCase(userType)){
            // forEach subscribes: onSuccess runs for each emitted reply and onError runs on
            // failure; completion has no callback.
            mProvider.getAttendance(params).compose(applySchedulers()).forEach(listener::onSuccess, listener::onError);
        } else {
            mProvider.getParentAttendance(params).compose(applySchedulers()).forEach(listener::onSuccess, listener::onError);
        }
    }

    /**
     * The same transformer serves both endpoints, so the threading is the same whatever the reply
     * type.
     */
    private <T>Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
