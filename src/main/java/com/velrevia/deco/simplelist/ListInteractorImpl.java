/*
 * Turns each list request into a string map of form fields, picks the provider endpoint that
 * matches the caller's user type, and subscribes with the work on the IO scheduler and delivery on
 * the Android main thread. Every method sends "dec_school_code", and most also add "dec_username";
 * some add class, student, date or contact fields. Results and failures both go to the caller's
 * callback, and nothing is returned. User types are compared without regard to case, so "students"
 * and "STUDENTS" both select the student endpoint.
 */
package com.velrevia.deco.simplelist;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.simplelist.adapter.ForgottenItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ListInteractorImpl implements ListInteractor {

    /**
     * Source of the per-role observables; each method here picks one of its calls.
     */
    private final DecoraRestServiceProvider mProvider;

    ListInteractorImpl(DecoraRestServiceProvider provider) {
        mProvider = provider;
    }

    /**
     * Notice list for the given user: students, parents, teachers and principals each have their
     * own endpoint, and all are fed the same school-code and username map.
     */
    @Override
    public void fetchNoticeList(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType) {
        // Built fresh on each call; HashMap accepts null values, so a null school code or name is
        // stored as a null entry rather than failing here.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        // Four roles are matched in turn. Any other type, null included, matches none of them, so
        // no request is made and the callback is never invoked.
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getNoticeList(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentNoticeList(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Teachers".equalsIgnoreCase(userType))
            mProvider.getTeacherNotice(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Principal".equalsIgnoreCase(userType))
            mProvider.getPrincipalNotice(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
    }

    /**
     * Questionnaires are fetched only for students and parents; teachers, principals and unknown
     * types get no request and no callback.
     */
    @Override
    public void fetchQuestionnaireList(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        // Calling equalsIgnoreCase on the literal means a null userType returns false instead of
        // throwing.
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getQuestionnaires(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentQuestionnaires(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
    }

    /**
     * Thoughts follow the same four-role split as notices, with each role reaching its own
     * endpoint.
     */
    @Override
    public void fetchThoughtsList(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        // Example: userType "Principal" fails the first three tests and reaches
        // getPrincipleThoughts, while "Admin" would fall through all four and do nothing.
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getThoughts(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentThoughts(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Teachers".equalsIgnoreCase(userType))
            mProvider.getTeacherThoughts(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Principal".equalsIgnoreCase(userType))
            mProvider.getPrincipleThoughts(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
    }

    /**
     * Syllabus lookup: students and parents are identified by school code and username alone,
     * while teachers and principals also name a class.
     */
    @Override
    public void fetchSyllabus(String scCode, String userName, String classId, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getSyllabusList(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentSyllabusList(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Teachers".equalsIgnoreCase(userType)){
            // The class id is added only in this branch and the next, so for students and parents
            // the classId argument is ignored and may be null.
            requestMap.put("dec_class_id", classId);
            mProvider.getTeacherSyllabus(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }else if ("Principal".equalsIgnoreCase(userType)){
            // Same extra field as the teacher branch, sent to getPrincipleSyllabus.
            requestMap.put("dec_class_id", classId);
            mProvider.getPrincipleSyllabus(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    /**
     * Exam results: students and parents have dedicated endpoints, and every other user type, null
     * included, falls to the else branch.
     */
    @Override
    public void fetchExamResult(String scCode, String userName, String studentId, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getExamResult(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentExamResult(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else {
            // Only this branch sends the student id. It always goes to getPrincipleExamResult,
            // whatever the remaining type is, so "Teachers" lands here too.
            requestMap.put("dec_student_id", studentId);
            mProvider.getPrincipleExamResult(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    /**
     * Marks use a two-way split: "Students" in any case goes to getMarks, and any other value,
     * including null or "Teachers", goes to getParentMarks.
     */
    @Override
    public void fetchMarks(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        if ("Students".equalsIgnoreCase(userType)) {
            mProvider.getMarks(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        } else {
            mProvider.getParentMarks(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        }
    }

    /**
     * Upcoming activities follow the four-role split; an unmatched type makes no request.
     */
    @Override
    public void fetchUpcomingActivity(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getUpcomingActivityList(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentUpcomingActivityList(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Teachers".equalsIgnoreCase(userType))
            mProvider.getTeacherUpcomingActivities(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Principal".equalsIgnoreCase(userType))
            mProvider.getPrincipleUpcomingActivities(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
    }

    /**
     * Fees are fetched here only for students and parents; other types get no request or callback,
     * and fetchFeeForPrinciple covers the dated query.
     */
    @Override
    public void fetchFee(String scCode, String userName, OnTaskFinishCallback<Response> callback, String userType) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", scCode);
        requestMap.put("dec_username", userName);
        if ("Students".equalsIgnoreCase(userType))
            mProvider.getFees(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else if ("Parents".equalsIgnoreCase(userType))
            mProvider.getParentFees(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
    }

    /**
     * Reads four positional values, so the list needs at least four entries. A shorter list throws
     * IndexOutOfBoundsException from get before any request is made, and entries past the fourth
     * are ignored.
     */
    @Override
    public void fetchFeeForPrinciple(ArrayList<String> data, OnTaskFinishCallback<Response> callback) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code", data.get(0));
        requestMap.put("dec_username", data.get(1));
        // Example: the list [code, name, from, to] becomes dec_school_code=code,
        // dec_username=name, dec_from_date=from, dec_to_date=to.
        requestMap.put("dec_from_date", data.get(2));
        requestMap.put("dec_to_date", data.get(3));

        // There is no role check here; this always calls getPrincipleFees.
        mProvider.getPrincipleFees(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);

    }

    /**
     * Marks for one student in one class: both ids are always sent, whatever the user type.
     */
    @Override
    public void fetchStudentExamResult(String scCode, String username, String classId, String studentId, String userType, final OnTaskFinishCallback<Response> callback) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("dec_school_code",scCode);
        requestMap.put("dec_username", username);
        requestMap.put("dec_class_id", classId);
        requestMap.put("dec_student_id", studentId);
        // "Teachers" picks getTeacherStudentsMarks; anything else, null included, goes to
        // getPrincipleStudentsMarks.
        if ("Teachers".equalsIgnoreCase(userType))
            mProvider.getTeacherStudentsMarks(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);
        else
            mProvider.getPrincipleStudentsMarks(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .forEach(callback::onSuccess, callback::onError);

    }

    /**
     * Lists the school's classes; no user type is taken, so every caller reaches
     * getPrincipleSchoolClassesForTimetable.
     */
    @Override
    public void fetchClasses(String scCode, String username, OnTaskFinishCallback<Response> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("dec_school_code",scCode);
        map.put("dec_username",username);

        // As in every method here, the provider call runs on the IO scheduler and the callback
        // runs on the main thread, so the callback may update views directly.
        mProvider.getPrincipleSchoolClassesForTimetable(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);

    }

    /**
     * Lists the school's teachers the same way, always through
     * getPrincipleSchoolTeacherForTimeTable.
     */
    @Override
    public void fetchTeachers(String scCode, String username, OnTaskFinishCallback<Response> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("dec_school_code",scCode);
        map.put("dec_username",username);

        mProvider.getPrincipleSchoolTeacherForTimeTable(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);

    }

    /**
     * Messages for the user, with no role split: every caller reaches the same endpoint.
     */
    @Override
    public void fetchMessages(String scCode, String username, OnTaskFinishCallback<Response> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("dec_school_code",scCode);
        map.put("dec_username",username);
        mProvider.getMessages(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);
    }

    /**
     * Sends a reset request built from the item's mobile number, user type and user id, alongside
     * the school code.
     */
    @Override
    public void resetPassword(String scCode, ForgottenItem item, OnTaskFinishCallback<Response> callback) {
        Map<String,String> map = new HashMap<>();
        map.put("dec_school_code",scCode);
        // item is dereferenced here, so a null item throws NullPointerException before any request
        // is sent.
        map.put("dec_mobile_no",item.getMobile());
        map.put("dec_user_type",item.getType());
        // The user id goes under "dec_user_name", not the "dec_username" key the other methods
        // use.
        map.put("dec_user_name",item.getUserId());
        mProvider.resetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(callback::onSuccess, callback::onError);
    }
}
