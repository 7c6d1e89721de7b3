/*
 * Maps the seven positional strings to the server's form keys and posts them through the REST
 * provider, choosing the parent or teacher endpoint by type. The request runs on the io scheduler,
 * and the callback receives the Response or the error on the Android main thread.
 */
package com.velrevia.deco.leaveApply;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaveApplicationInteractorImpl implements LeaveApplicationInteractor {

    private DecoraRestServiceProvider mProvider;

    public LeaveApplicationInteractorImpl(DecoraRestServiceProvider mProvider) {
        this.mProvider = mProvider;
    }

    @Override
    public void sendLeaveApplication(List<String> params, String type,
                                     OnTaskFinishCallback<Response> callback) {
        // Expects at least seven entries, in the leave order built by the fragment. A shorter list
        // throws IndexOutOfBoundsException here.
        Map<String, String> param = new HashMap<>();
        param.put("dec_school_code", params.get(0));
        param.put("dec_username", params.get(1));
        param.put("dec_leave_day", params.get(2));
        param.put("dec_from_date", params.get(3));
        param.put("dec_to_date", params.get(4));
        param.put("dec_reason", params.get(5));
        param.put("dec_submitted_by", params.get(6));
        // Type is matched ignoring case, so "parents" and "PARENTS" both use the parent endpoint.
        if ("Parents".equalsIgnoreCase(type)) {
            mProvider.leaveRequest(param)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Teachers".equalsIgnoreCase(type)){
            mProvider.setTeacherLeave(param)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    /**
     * A shared transformer, so both endpoints subscribe on io and deliver on the main thread.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return tObservable -> tObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
