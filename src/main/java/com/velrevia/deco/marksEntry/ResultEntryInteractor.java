/*
 * Contract for the four fetches behind the form, from class sections down to the student list.
 * Each takes the username and school code and reports the parsed Response to the given callback.
 */
package com.velrevia.deco.marksEntry;

import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;

public interface ResultEntryInteractor {
    void fetchClassSection(String username, String code, String userType, OnTaskFinishCallback<Response> callback);

    void fetchSubjects(String username, String code, String class_section_id, OnTaskFinishCallback<Response> callback);

    void fetchExams(String username, String code, String class_section_id, String subject_id, OnTaskFinishCallback<Response> callback);

    void fetchStudentList(String username, String code, String class_section_id, String subject_id, String exam_id, OnTaskFinishCallback<Response> callback);
}
