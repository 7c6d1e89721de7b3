/*
 * Sends the form's requests through DecoraRestServiceProvider. Each method builds a request map of
 * school code and username plus the ids picked so far. It subscribes on the io scheduler and
 * delivers the reply or the error to the callback on the Android main thread. The map gains one
 * key per step of the form, from class to subject to exam, and the student list request carries
 * all five keys.
 */
package com.velrevia.deco.marksEntry;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResultEntryInteractorImpl implements ResultEntryInteractor {
    private DecoraRestServiceProvider mProvider;

    public ResultEntryInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    @Override
    public void fetchClassSection(String username, String code, String userType, OnTaskFinishCallback<Response> callback) {
        // LinkedHashMap keeps the keys in the order they are put.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("dec_school_code", code);
        requestMap.put("dec_username", username);
        // Only a user type equal to "Teachers", ignoring case, takes the teacher endpoint. Any
        // other type, an empty one included, takes the principal endpoint.
        if ("Teachers".equalsIgnoreCase(userType))
            mProvider.getTeacherSchoolClassesForTimetable(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else
            mProvider.getPrincipleSchoolClassesForTimetable(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);

    }

    @Override
    public void fetchSubjects(String username, String code, String class_section_id, OnTaskFinishCallback<Response> callback) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("dec_school_code", code);
        requestMap.put("dec_username", username);
        requestMap.put("dec_class_id", class_section_id);
        // Subjects depend only on the chosen class.
        mProvider.getTeacherSubjectsForMarksEntry(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);

    }

    @Override
    public void fetchExams(String username, String code, String class_section_id, String subject_id, OnTaskFinishCallback<Response> callback) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("dec_school_code", code);
        requestMap.put("dec_username", username);
        requestMap.put("dec_class_id", class_section_id);
        requestMap.put("dec_subject_id", subject_id);
        // Exams are asked for by class and subject together.
        mProvider.getTeacherExamsForMarksEntry(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);

    }

    @Override
    public void fetchStudentList(String username, String code, String class_section_id, String subject_id, String exam_id, OnTaskFinishCallback<Response> callback) {
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("dec_school_code", code);
        requestMap.put("dec_username", username);
        requestMap.put("dec_class_id", class_section_id);
        requestMap.put("dec_subject_id", subject_id);
        requestMap.put("dec_exam_id", exam_id);
        // Needs the ids from all three rows, so it can run only after class, subject and exam were
        // each picked.
        mProvider.getTeacherEntryStudentList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);
    }
}
