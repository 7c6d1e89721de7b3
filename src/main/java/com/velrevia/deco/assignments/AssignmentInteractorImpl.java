/*
 * Runs the assignment screen's REST calls through the provider on the io scheduler and delivers
 * results on the Android main thread. Loading assignments takes two requests in sequence, merged
 * into one TeacherAssignmentData; loading classes takes one request.
 */
package com.velrevia.deco.assignments;

import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.assignments.TeacherAssignmentData;
import com.velrevia.deco.models.assignments.TeacherAssignmentList;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignmentInteractorImpl implements AssignmentInteractor {
    private final DecoraRestServiceProvider mProvider;

    /*package*/ AssignmentInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void fetchMyAssignments(final String code, final String username, String usertype,final OnTaskFinishCallback<Response> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", code);
        params.put("dec_username", username);
        params.put("userType", usertype);
        // One holder per call collects both responses. The second request starts only after the
        // first emits, and the same params map is sent to both.
        final TeacherAssignmentData data=new TeacherAssignmentData();
        mProvider.getTeacherAssignments(params)
                .compose(this.<TeacherAssignmentList>applySchedulers())
                .flatMap(teacherAssignmentList -> {
                    data.setTeacherAssignmentList(teacherAssignmentList);
                    return mProvider.getTeacherClassAssignments(params).compose(applySchedulers());
                })
                .map(teacherClassAssignmentList -> {
                    data.setTeacherClassAssignmentList(teacherClassAssignmentList);
                    return data;
                })
                .forEach(callback::onSuccess,callback::onError);

    }

    @Override
    public void fetchClasses(String code,String username,OnTaskFinishCallback<Response> callback) {
        Map<String, String> params=new HashMap<>();
        params.put("dec_school_code", code);
        params.put("dec_username", username);

        // The ClassSection result reaches the callback as a Response; the presenter tells the two
        // results apart by type.
        mProvider.getTeacherSchoolClassesForTimetable(params)
                .compose(this.<ClassSection>applySchedulers())
                .forEach(callback::onSuccess,callback::onError);
    }

    /**
     * Reusable transformer: network work subscribes on io and results are observed on the main
     * thread, so callbacks may touch views.
     */
    private <T> Observable.Transformer<T,T> applySchedulers(){
        return tObservable -> tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
