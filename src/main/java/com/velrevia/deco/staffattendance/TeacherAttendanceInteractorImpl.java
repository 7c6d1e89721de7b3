/*
 * Turns attendance screen requests into REST calls, choosing teacher or principal endpoints from
 * the user type. Each call runs on the io scheduler and delivers each result or error to the
 * callback on the Android main thread.
 */
package com.velrevia.deco.staffattendance;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherAttendanceInteractorImpl implements TeacherAttendanceInteractor {

    private DecoraRestServiceProvider mProvider;

    TeacherAttendanceInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void fetchClassSection(String username, String code, String userType, OnTaskFinishCallback<Response> callback) {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("dec_school_code", code);
        paramMap.put("dec_username", username);

        // Only the exact, case-sensitive string "Teachers" selects the teacher endpoint; every
        // other value, including empty or "Principal", uses the principal one.
        if("Teachers".equals(userType)) {
            // forEach subscribes immediately and returns nothing, so the request cannot be
            // cancelled from here; emitted items go to onSuccess and a failure to onError.
            mProvider.getTeacherSchoolClassesForTimetable(paramMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getPrincipleSchoolClassesForTimetable(paramMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }

    }

    @Override
    public void fetchAttendance(String username, String code, String classId, String fromDate, String toDate, String userType, OnTaskFinishCallback<Response> callback) {
        // Both dates pass through exactly as the fragment formatted them.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("dec_school_code", code);
        paramMap.put("dec_username", username);
        paramMap.put("dec_class_id", classId);
        paramMap.put("dec_from_date", fromDate);
        paramMap.put("dec_to_date", toDate);

        // Unlike the class lookup, this match ignores case, so "teachers" also picks the teacher
        // endpoint.
        if("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeacherAttendance(paramMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getPrincipleAttendance(paramMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }

    }
}
