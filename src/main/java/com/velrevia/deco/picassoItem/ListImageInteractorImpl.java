/*
 * Sends the list requests through the REST provider and returns the results through a callback.
 * Each fetch method puts the school code and username, plus a class id in one case, into a fresh
 * parameter map. It then picks one provider endpoint from the user type and runs the call on the
 * IO scheduler with results on the Android main thread. It subscribes with forEach, so each
 * emitted Response goes to onSuccess and an error goes to onError. The only shared state is the
 * provider, set once in the constructor.
 */
package com.velrevia.deco.picassoItem;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ListImageInteractorImpl implements ListImageInteractor {
    private DecoraRestServiceProvider mProvider;

    public ListImageInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    /**
     * Used by every request: work is subscribed on the IO pool and delivered on the main thread,
     * so callbacks run where views can be touched.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void fetchFriendsList(String schoolCode, String username,
                                 OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);
        // The comparison ignores case, and any other user type, including null or empty, uses the
        // parent endpoint.
        if ("Students".equalsIgnoreCase(userType)) {
            // forEach subscribes at once and keeps no handle to the running request.
            mProvider.getFriendsList(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getParentFriendsList(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchTeacherStudentList(String schoolCode, String username, String classId,
                                        String userType, OnTaskFinishCallback<Response> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);
        params.put("dec_class_id", classId);
        // Unlike the other methods, this check is case sensitive, so "teachers" falls to the
        // principal endpoint, as does any other type.
        if ("Teachers".equals(userType)) {
            mProvider.getTeacherClassStudents(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getPrincipleClassStudents(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchStudentBirthdays(String schoolCode, String username,
                                      OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);

        // There is no else branch, so a user type matching none of the four names sends no request
        // and never calls the callback.
        if ("Students".equalsIgnoreCase(userType)) {
            mProvider.getStudentsBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Parents".equalsIgnoreCase(userType)) {
            mProvider.getParentBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeacherStudentsBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Principal".equalsIgnoreCase(userType)) {
            // Principal uses the same endpoint as Teachers.
            mProvider.getTeacherStudentsBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchTeacherBirthdays(String schoolCode, String username,
                                      OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);

        // Same four-way choice as the student birthdays, again with no request for other types;
        // Teachers and Principal share the upcoming-birthday endpoint.
        if ("Students".equalsIgnoreCase(userType)) {
            mProvider.getTeacherBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Parents".equalsIgnoreCase(userType)) {
            mProvider.getParentTeacherBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeacherUpcomingBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Principal".equalsIgnoreCase(userType)) {
            mProvider.getTeacherUpcomingBirthday(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchFaculty(String schoolCode, String username, int requestType,
                             OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);

        // requestType reaches the provider only for Students and Parents; the management-member
        // endpoints for Teachers and Principal ignore it, and other types send nothing.
        if ("Students".equalsIgnoreCase(userType)) {
            mProvider.getFacultyList(params, requestType)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Parents".equalsIgnoreCase(userType)) {
            mProvider.getParentFacultyList(params, requestType)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeacherManagementMember(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Principal".equalsIgnoreCase(userType)) {
            mProvider.getPrincipleManagementMember(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchTeacherMates(String schoolCode, String username, String userType,
                                  OnTaskFinishCallback<Response> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);

        // Any type but Teachers, in any letter case, goes to the principal endpoint.
        if ("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeachersTeacherList(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getPrincipleOtherTeacherList(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    @Override
    public void fetchQuestion(String schoolCode, String username, String userType,
                              OnTaskFinishCallback<Response> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("dec_school_code", schoolCode);
        params.put("dec_username", username);

        // The final else catches every remaining type, so this method always sends a request;
        // Principal and unknown types both get the principal questionnaire.
        if ("Teachers".equalsIgnoreCase(userType)) {
            mProvider.getTeacherQuestionnaire(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Students".equalsIgnoreCase(userType)) {
            mProvider.getQuestionnaires(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        } else if ("Parents".equalsIgnoreCase(userType)) {
            mProvider.getParentQuestionnaires(params)
              .compose(applySchedulers())
              .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getPrincipalQuestionnaire(params)
                    .compose(applySchedulers())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

}
