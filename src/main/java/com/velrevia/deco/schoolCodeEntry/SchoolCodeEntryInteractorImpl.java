/*
 * Looks up a school by sending its code under the key "dec_school_code". The request runs on the
 * IO scheduler, and the result or error is delivered to the caller's callback on the Android main
 * thread.
 */
package com.velrevia.deco.schoolCodeEntry;

import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SchoolCodeEntryInteractorImpl implements SchoolCodeEntryInteractor {

    private final DecoraRestServiceProvider mProvider;

    SchoolCodeEntryInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void fetchSchoolInfo(String scCode, OnTaskFinishCallback<SchoolInfo> callback) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);

        mProvider.getSchoolInformation(requestMap)
                .compose(this.applySchedulers())
                .forEach(callback::onSuccess, callback::onError);
    }

    private <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
