/*
 * Declares, for Retrofit, the POST endpoints of the school backend, grouped by path prefix:
 * princedata, bigdata, teachdata and pardata. Every method sends its RequestBody unchanged as the
 * request body and maps the reply onto the model class in its return type. The paths are relative,
 * so the Retrofit instance that builds this interface supplies the base URL, a converter for the
 * models and an RxJava 1 call adapter for rx.Observable. Many calls repeat under each prefix with
 * the same endpoint name, but the reply model can differ by prefix, so the prefix and the return
 * type must be changed together.
 */
package com.velrevia.deco.rest.services;

import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.FacultyMemberList;
import com.velrevia.deco.models.FeeData.Fee;
import com.velrevia.deco.models.FeeData.prince.PrinceFeeData;
import com.velrevia.deco.models.ForgotPassword;
import com.velrevia.deco.models.FriendsList;
import com.velrevia.deco.models.LoginResponse;
import com.velrevia.deco.models.Message;
import com.velrevia.deco.models.NoticeList;
import com.velrevia.deco.models.PrincipleTeacherListForTT;
import com.velrevia.deco.models.ProfileInfo;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.models.StudentMarks;
import com.velrevia.deco.models.SyllabusList;
import com.velrevia.deco.models.TeacherBirthdayList;
import com.velrevia.deco.models.TeacherMates;
import com.velrevia.deco.models.TeacherProfile;
import com.velrevia.deco.models.TeacherStudentsList;
import com.velrevia.deco.models.ThoughtsList;
import com.velrevia.deco.models.TimeTable;
import com.velrevia.deco.models.TimeTableTeacher;
import com.velrevia.deco.models.UpcomingActivity;
import com.velrevia.deco.models.UpcomingBirthdayList;
import com.velrevia.deco.models.YearlyAttendance;
import com.velrevia.deco.models.assignments.TeacherAssignmentList;
import com.velrevia.deco.models.assignments.TeacherClassAssignmentList;
import com.velrevia.deco.models.examresult.ExamResult;
import com.velrevia.deco.models.questionnaire.TeacherQuestionnaireList;
import com.velrevia.deco.models.resultEntry.EntryExamList;
import com.velrevia.deco.models.resultEntry.EntryStudentList;
import com.velrevia.deco.models.resultEntry.EntrySubjectList;
import com.velrevia.deco.models.teacherattendance.TeacherAttendance;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The interface holds no state and Retrofit generates its implementation at runtime. With the
 * RxJava adapter nothing is sent until the returned Observable is subscribed, and each new
 * subscription sends the request again.
 */
public interface DecoraServices {

    /**
     *Princiapal Panel Service Calls
     */
    @POST("princedata/get_news_notice")
    Observable<NoticeList> getPrincipalNotice(@Body RequestBody body);

    /**
     * Shares the TeacherProfile reply model with getTeacherProfile under teachdata, so the
     * principal and teacher profile replies are parsed the same way.
     */
    @POST("princedata/get_teacher_profiles")
    Observable<TeacherProfile> getPrincipalProfile(@Body RequestBody body);

    @POST("princedata/get_management_members")
    Observable<FacultyMemberList> getPrincipleManagementMember(@Body RequestBody body);

    /**
     * Returns TeacherMates, like the teachdata other-teachers call, whereas the bigdata and
     * pardata other-teacher calls return FacultyMemberList. The same endpoint name therefore gives
     * different models depending on the prefix.
     */
    @POST("princedata/get_other_teachers")
    Observable<TeacherMates> getPrincipleOtherTeacherList(@Body RequestBody body);

    @POST("princedata/get_thoughts")
    Observable<ThoughtsList> getPrincipleThoughts(@Body RequestBody body);

    @POST("princedata/get_show_mymarks")
    Observable<StudentMarks> getPrincipleStudentsMarks(@Body RequestBody body);

    @POST("princedata/get_show_syllabus")
    Observable<SyllabusList> getPrincipleSyllabus(@Body RequestBody body);

    @POST("princedata/get_show_results")
    Observable<ExamResult> getPrincipleExamResult(@Body RequestBody body);

    /**
     * The class-students reply is parsed into TeacherStudentsList, the same model used by
     * getTeacherClassStudents.
     */
    @POST("princedata/get_class_students")
    Observable<TeacherStudentsList> getPrincipleClassStudents(@Body RequestBody body);

    /**
     * Attendance under princedata and teachdata parses into TeacherAttendance, while the bigdata
     * and pardata attendance calls return YearlyAttendance.
     */
    @POST("princedata/get_show_attendance")
    Observable<TeacherAttendance> getPrincipleAttendance(@Body RequestBody body);

    @POST("princedata/get_school_classes")
    Observable<ClassSection> getPrincipleSchoolClassesForTimetable(@Body RequestBody body);

    @POST("princedata/get_school_teachers")
    Observable<PrincipleTeacherListForTT> getPrincipleSchoolTeacherForTimeTable(@Body RequestBody body);

    /**
     * Both timetable calls, by class and by teacher, parse into TimeTableTeacher, unlike the
     * bigdata and pardata timetable calls, which return TimeTable.
     */
    @POST("princedata/get_show_timetable_class")
    Observable<TimeTableTeacher> getPrincipleTimetableForClass(@Body RequestBody body);

    @POST("princedata/get_show_timetable_teacher")
    Observable<TimeTableTeacher> getPrincipleTimetableForTeacher(@Body RequestBody body);

    @POST("princedata/get_up_coming_activities")
    Observable<UpcomingActivity> getPrincipleUpcomingActivities(@Body RequestBody body);

    /**
     * Questionnaires under every prefix are parsed into the same TeacherQuestionnaireList model.
     */
    @POST("princedata/get_questionaire")
    Observable<TeacherQuestionnaireList> getPrincipalQuestionnaire(@Body RequestBody body);

    @POST("princedata/get_teachers_up_coming_birthdays")
    Observable<TeacherBirthdayList> getPrincipleUpcomingBirthday(@Body RequestBody body);

    /**
     * This is the only fee call that returns PrinceFeeData; the bigdata and pardata fee calls
     * return Fee, so the two fee replies are not interchangeable.
     */
    @POST("princedata/get_tuition_fees")
    Observable<PrinceFeeData> getPrincipleFees(@Body RequestBody body);

    /**
     * Uses the teachdata prefix although it is declared among the princedata calls. It and
     * getPrincipleStudentsBirthday reach the same endpoint name under different prefixes, and both
     * parse into UpcomingBirthdayList.
     */
    @POST("teachdata/get_students_up_coming_birthdays")
    Observable<UpcomingBirthdayList> getTeacherStudentsBirthday(@Body RequestBody body);

    @POST("princedata/get_students_up_coming_birthdays")
    Observable<UpcomingBirthdayList> getPrincipleStudentsBirthday(@Body RequestBody body);
    /**
     * Decora Services
     *
     */
    @POST("bigdata/get_login_auth")
    Observable<LoginResponse> getUserInformation(@Body RequestBody body);

    /**
     * Fully qualified, but it is the same com.velrevia.deco.models.Response imported above and
     * returned by setDeviceToken and the other set calls.
     */
    @POST("bigdata/forget_password_send")
    Observable<com.velrevia.deco.models.Response> resetPassword(@Body RequestBody body);

    @POST("bigdata/get_show_results")
    Observable<ExamResult> getExamResult(@Body RequestBody body);

    @POST("bigdata/get_student_news_notice")
    Observable<NoticeList> getNoticeList(@Body RequestBody body);

    @POST("bigdata/get_show_timetable")
    Observable<TimeTable> getTimetable(@Body RequestBody body);

    @POST("bigdata/get_show_attendance")
    Observable<YearlyAttendance> getAttendance(@Body RequestBody body);

    @POST("bigdata/get_show_mymarks")
    Observable<StudentMarks> getMarks(@Body RequestBody body);

    @POST("bigdata/get_my_classmates")
    Observable<FriendsList> getFriendsList(@Body RequestBody body);

    @POST("bigdata/get_user_messages")
    Observable<Message> getMessages(@Body RequestBody body);

    /**
     * Management members, other teachers and subject teachers are three separate endpoints, but
     * all three parse into FacultyMemberList, so that one model has to fit every one of those
     * replies.
     */
    @POST("bigdata/get_management_members")
    Observable<FacultyMemberList> getManagementMemberList(@Body RequestBody body);

    @POST("bigdata/get_other_teachers")
    Observable<FacultyMemberList> getOtherTeacherList(@Body RequestBody body);

    @POST("bigdata/get_subject_teachers")
    Observable<FacultyMemberList> getSubjectTeacherList(@Body RequestBody body);

    /**
     * Teacher birthdays parse into TeacherBirthdayList, while the student birthday call below uses
     * UpcomingBirthdayList.
     */
    @POST("bigdata/get_teachers_up_coming_birthdays")
    Observable<TeacherBirthdayList> getTeacherBirthday(@Body RequestBody body);

    @POST("bigdata/get_students_up_coming_birthdays")
    Observable<UpcomingBirthdayList> getStudentsBirthday(@Body RequestBody body);

    @POST("bigdata/get_up_coming_activities")
    Observable<UpcomingActivity> getUpcomingActivityList(@Body RequestBody body);

    /**
     * Fees under bigdata and pardata share the Fee model.
     */
    @POST("bigdata/get_tuition_feelist")
    Observable<Fee> getFees(@Body RequestBody body);

    @POST("bigdata/get_student_profiles")
    Observable<ProfileInfo> getStudentProfile(@Body RequestBody body);

    @POST("bigdata/get_show_syllabus")
    Observable<SyllabusList> getSyllabusList(@Body RequestBody body);

    @POST("bigdata/get_student_questionaire")
    Observable<TeacherQuestionnaireList> getQuestionnaires(@Body RequestBody body);

    @POST("bigdata/get_student_thoughts")
    Observable<ThoughtsList> getThoughts(@Body RequestBody body);

    @POST("bigdata/get_school_auth")
    Observable<SchoolInfo> getSchoolInformation(@Body RequestBody body);

    @POST("bigdata/get_user_list_by_mobile")
    Observable<ForgotPassword> getForgotPasswordUsers(@Body RequestBody body);

    /**
     * Replies with the generic Response model, as do the leave, marks and assignment writes.
     */
    @POST("bigdata/set_app_device")
    Observable<Response> setDeviceToken(@Body RequestBody body);

    /**
     * Posts to the pardata prefix although it is declared with the bigdata calls. Teachers send
     * leave through setTeacherLeave under teachdata instead.
     */
    @POST("pardata/set_leave_application")
    Observable<Response> leaveApplication(@Body RequestBody body);

    /**
     * Teacher Panel API Calls
     */
    @POST("teachdata/set_leave_application")
    Observable<Response> setTeacherLeave(@Body RequestBody body);

    /**
     * Teacher Attendance
     */
    @POST("teachdata/get_show_attendance")
    Observable<TeacherAttendance> getTeacherAttendance(@Body RequestBody body);

    @POST("teachdata/get_news_notice")
    Observable<NoticeList> getTeacherNotice(@Body RequestBody body);

    @POST("teachdata/get_management_members")
    Observable<FacultyMemberList> getTeacherManagementMember(@Body RequestBody body);

    @POST("teachdata/get_teacher_profiles")
    Observable<TeacherProfile> getTeacherProfile(@Body RequestBody body);

    @POST("teachdata/get_questionaire")
    Observable<TeacherQuestionnaireList> getTeacherQuestionnaire(@Body RequestBody body);

    @POST("teachdata/get_thoughts")
    Observable<ThoughtsList> getTeacherThoughts(@Body RequestBody body);

    @POST("teachdata/get_class_students")
    Observable<TeacherStudentsList> getTeacherClassStudents(@Body RequestBody body);

    @POST("teachdata/get_other_teachers")
    Observable<TeacherMates> getTeachersTeacherList(@Body RequestBody body);

    /**
     * The teacher timetable uses TimeTableTeacher, the same model as both princedata timetable
     * calls.
     */
    @POST("teachdata/get_show_timetable")
    Observable<TimeTableTeacher> getTeacherTimeTable(@Body RequestBody body);

    @POST("teachdata/get_school_classes")
    Observable<ClassSection> getTeacherSchoolClassesForTimetable(@Body RequestBody body);

    @POST("teachdata/get_up_coming_activities")
    Observable<UpcomingActivity> getTeacherUpcomingActivities(@Body RequestBody body);

    @POST("teachdata/get_teachers_up_coming_birthdays")
    Observable<TeacherBirthdayList> getTeacherUpcomingBirthday(@Body RequestBody body);

    @POST("teachdata/get_show_syllabus")
    Observable<SyllabusList> getTeacherSyllabus(@Body RequestBody body);

    /**
     * Writes marks, and its reply is only the generic Response model.
     */
    @POST("teachdata/set_student_mark")
    Observable<Response> submitMarks(@Body RequestBody body);

    @POST("teachdata/get_show_mymarks")
    Observable<StudentMarks> getTeacherStudentsMarks(@Body RequestBody body);

    /**
     * The three marks-entry lookups here parse into the resultEntry models, which are separate
     * from the StudentMarks model used when marks are read.
     */
    @POST("teachdata/get_subject_exam")
    Observable<EntryExamList> getTeacherExamsForMarksEntry(@Body RequestBody body);

    @POST("teachdata/get_class_subjects")
    Observable<EntrySubjectList> getTeacherSubjectsForMarksEntry(@Body RequestBody body);

    @POST("teachdata/get_mark_students")
    Observable<EntryStudentList> getTeacherEntryStudentList(@Body RequestBody body);

    /**
     * setAssignment and uploadAssignmentImage post to different teachdata endpoints. The image
     * variant is declared at the end of the interface and also takes a raw RequestBody, so the
     * caller builds its content type.
     */
    @POST("teachdata/set_assignment")
    Observable<Response> setAssignment(@Body RequestBody body);

    /**
     * A teacher's own assignments and a class's assignments come from different endpoints and
     * parse into different models, TeacherAssignmentList and TeacherClassAssignmentList.
     */
    @POST("teachdata/get_myassignment")
    Observable<TeacherAssignmentList> getTeacherAssignments(@Body RequestBody body);

    @POST("teachdata/get_classassignment")
    Observable<TeacherClassAssignmentList> getTeacherClassAssignments(@Body RequestBody body);


    /**
     * Parents Controller
     */

    @POST("pardata/get_show_mymarks")
    Observable<StudentMarks> getParentMarks(@Body RequestBody body);

    /**
     * Parent attendance parses into YearlyAttendance, matching the bigdata attendance call rather
     * than the teacher or principal one.
     */
    @POST("pardata/get_show_attendance")
    Observable<YearlyAttendance> getParentAttendance(@Body RequestBody body);

    /**
     * Under pardata the management, other-teacher and subject-teacher lists all return
     * FacultyMemberList, as they do under bigdata.
     */
    @POST("pardata/get_other_teachers")
    Observable<FacultyMemberList> getParentOtherTeacherList(@Body RequestBody body);

    @POST("pardata/get_subject_teachers")
    Observable<FacultyMemberList> getParentSubjectTeacherList(@Body RequestBody body);

    @POST("pardata/get_management_members")
    Observable<FacultyMemberList> getParentManagementMemberList(@Body RequestBody body);

    @POST("pardata/get_show_timetable")
    Observable<TimeTable> getParentTimetable(@Body RequestBody body);

    @POST("pardata/get_show_syllabus")
    Observable<SyllabusList> getParentSyllabusList(@Body RequestBody body);

    @POST("pardata/get_student_news_notice")
    Observable<NoticeList> getParentNoticeList(@Body RequestBody body);

    @POST("pardata/get_up_coming_activities")
    Observable<UpcomingActivity> getParentUpcomingActivityList(@Body RequestBody body);

    @POST("pardata/get_teachers_up_coming_birthdays")
    Observable<TeacherBirthdayList> getParentTeacherBirthday(@Body RequestBody body);

    /**
     * Returns Fee, the same model as getFees under bigdata.
     */
    @POST("pardata/get_tuition_feelist")
    Observable<Fee> getParentFees(@Body RequestBody body);

    @POST("pardata/get_show_results")
    Observable<ExamResult> getParentExamResult(@Body RequestBody body);

    @POST("pardata/get_my_classmates")
    Observable<FriendsList> getParentFriendsList(@Body RequestBody body);

    @POST("pardata/get_student_questionaire")
    Observable<TeacherQuestionnaireList> getParentQuestionnaires(@Body RequestBody body);

    @POST("pardata/get_student_thoughts")
    Observable<ThoughtsList> getParentThoughts(@Body RequestBody body);

    @POST("pardata/get_student_profiles")
    Observable<ProfileInfo> getParentProfile(@Body RequestBody body);

    /**
     * The parent student-birthday call parses into UpcomingBirthdayList, as the bigdata, teachdata
     * and princedata student-birthday calls do.
     */
    @POST("pardata/get_students_up_coming_birthdays")
    Observable<UpcomingBirthdayList> getParentStudentsBirthday(@Body RequestBody body);

    /**
     * Add Image Service
     */
    @POST("teachdata/set_assignmentwithimage")
    Observable<Response> uploadAssignmentImage(@Body RequestBody request);

}
