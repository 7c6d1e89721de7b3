/*
 * Builds the request parameters from school code and username and sends one timetable request
 * through the REST provider. Which endpoint is used depends on the user type, or for principals on
 * the request type. Each request runs on an IO thread, and its result or error is delivered to the
 * callback on the Android main thread.
 */
package com.velrevia.deco.tabpager;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabPagerInteractorImpl implements TabPagerInteractor {
    private final DecoraRestServiceProvider mProvider;

    public TabPagerInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void fetchTimetable(String userId, String scCode, final OnTaskFinishCallback<Response> callback, String userType) {
        // Both keys are sent with every request, including ones with empty values.
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", scCode);
        params.put("dec_username", userId);

        // Matches the type ignoring case, so "students" also selects the student endpoint; any
        // other user type issues no request and never calls the callback.
        if ("Students".equalsIgnoreCase(userType)) {
            // subscribeOn moves the network call off the main thread, and observeOn makes
            // onSuccess and onError run on the main thread so they can touch views.
            mProvider.getTimetable(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Parents".equalsIgnoreCase(userType)) {
            mProvider.getParentTimetable(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);

        } else if ("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeacherTimeTable(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchTimetablePrinciple(String userId, String scCode, String classTeacherId, final OnTaskFinishCallback<Response> callback, int requestType) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", scCode);
        params.put("dec_username", userId);
        // 786 requests the timetable of a class, anything else that of a teacher
        if (requestType == Constants.CLASS_TIME_TABLE) {
            // The same id argument is sent as the class id here.
            params.put("dec_class_id", classTeacherId);
            mProvider.getPrincipleTimetableForClass(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            // In this branch the same id argument is sent as the teacher id instead.
            params.put("dec_teacher_id", classTeacherId);
            mProvider.getPrincipleTimetableForTeacher(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }
}
