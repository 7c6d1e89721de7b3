/*
 * Turns the app's requests, each given as a map of string parameters, into calls on a Retrofit
 * service whose methods take a JSON request body. One shared instance is made on the first
 * getInstance call, and its base-class init builds the service before any request method reaches
 * getService. Each request method encodes its map with createRequestBody and returns the service's
 * RxJava Observable as is; with Retrofit's RxJava adapter the HTTP call runs on subscription. Two
 * methods choose among three endpoints by a type code, and one adds a field to the map first.
 */
package com.velrevia.deco.rest.providers;

import android.content.Context;

import com.velrevia.deco.R;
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
import com.velrevia.deco.rest.services.DecoraServices;
import com.velrevia.deco.rest.services.IDecoraServices;
import com.velrevia.deco.utils.Constants;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

/**
 * Implements each interface method by calling a matching method on the DecoraServices proxy built
 * by the base class; the type argument is what lets getService return that interface.
 */
public class DecoraRestServiceProvider extends RestServiceProvider<DecoraServices> implements IDecoraServices {
    /**
     * Set on the first getInstance call and reused afterwards as a static field, so its service
     * keeps the configuration built with the Context of that first call.
     */
    private static DecoraRestServiceProvider provider;

    /**
     * Private so instances come only from getInstance; init reads the base URL through context and
     * must run before any getService call, since the service field is empty until then.
     */
    private DecoraRestServiceProvider(Context context){
        init(DecoraServices.class,context);
    }

    /**
     * Builds only when no instance exists, then returns the same object on every call; a Context
     * passed after the first call is ignored. Example: getInstance(a) followed by getInstance(b)
     * returns the object built with a both times.
     */
    public static DecoraRestServiceProvider getInstance(Context context){
        if(provider == null){
            provider = new DecoraRestServiceProvider(context);
        }
        return provider;
    }

    /**
     * Returns a string resource id rather than the URL itself; the base class resolves it with
     * Context.getString during init, so the endpoint is changed in that resource, not here.
     */
    @Override
    protected int getServiceEndPoint() {
        return R.string.decora_service_base_url;
    }

    /**
     * Like the methods below, encodes the map as a JSON body and returns the service's Observable
     * without adding threading, retries or error mapping, so callers choose schedulers and handle
     * failures themselves.
     */
    @Override
    public Observable<SchoolInfo> getSchoolInformation(Map<String, String> body) {
        return getService().getSchoolInformation(createRequestBody(body));
    }

    @Override
    public Observable<LoginResponse> getUserInformation(Map<String, String> body) {
        return getService().getUserInformation(createRequestBody(body));
    }

    @Override
    public Observable<ProfileInfo> getStudentProfile(Map<String, String> body) {
        return getService().getStudentProfile(createRequestBody(body));
    }

    @Override
    public Observable<ThoughtsList> getThoughts(Map<String, String> body) {
        return getService().getThoughts(createRequestBody(body));
    }

    @Override
    public Observable<TeacherQuestionnaireList> getQuestionnaires(Map<String, String> body) {
        return getService().getQuestionnaires(createRequestBody(body));
    }

    @Override
    public Observable<FriendsList> getFriendsList(Map<String, String> body) {
        return getService().getFriendsList(createRequestBody(body));
    }


    @Override
    public Observable<UpcomingBirthdayList> getStudentsBirthday(Map<String, String> body) {
        return getService().getStudentsBirthday(createRequestBody(body));
    }

    @Override
    public Observable<TeacherBirthdayList> getTeacherBirthday(Map<String, String> body) {
        return getService().getTeacherBirthday(createRequestBody(body));
    }

    @Override
    public Observable<YearlyAttendance> getAttendance(Map<String, String> body) {
        return getService().getAttendance(createRequestBody(body));
    }

    @Override
    public Observable<TimeTable> getTimetable(Map<String, String> body) {
        return getService().getTimetable(createRequestBody(body));
    }

    /**
     * Chooses the endpoint by type: TEACHER_ITEM goes to the subject-teacher list,
     * OTHER_TEACHER_ITEM to the other-teacher list, and every other value, including an unknown
     * one, to the management-member list. All three return FacultyMemberList, so the caller gets
     * one type whichever branch runs.
     */
    @Override
    public Observable<FacultyMemberList> getFacultyList(Map<String, String> body, int type) {
        if(type == Constants.TEACHER_ITEM){
            return getService().getSubjectTeacherList(createRequestBody(body));
        }
        else if(type == Constants.OTHER_TEACHER_ITEM){
            return getService().getOtherTeacherList(createRequestBody(body));
        }
        else {
            return getService().getManagementMemberList(createRequestBody(body));
        }
    }


    @Override
    public Observable<SyllabusList> getSyllabusList(Map<String, String> body) {
        return getService().getSyllabusList(createRequestBody(body));
    }

    @Override
    public Observable<ExamResult> getExamResult(Map<String, String> body) {
        return getService().getExamResult(createRequestBody(body));
    }

    /**
     * StudentMarks is also the result of getParentMarks, getTeacherStudentsMarks and
     * getPrincipleStudentsMarks, so one parser serves all four endpoints.
     */
    @Override
    public Observable<StudentMarks> getMarks(Map<String, String> body) {
        return getService().getMarks(createRequestBody(body));
    }

    @Override
    public Observable<UpcomingActivity> getUpcomingActivityList(Map<String, String> body) {
        return getService().getUpcomingActivityList(createRequestBody(body));
    }

    @Override
    public Observable<Fee> getFees(Map<String, String> body) {
        return getService().getFees(createRequestBody(body));
    }

    /**
     * The parent methods from here mirror the student methods above with the same body encoding
     * and return types, but each calls its own parent endpoint on the service.
     */
    @Override
    public Observable<ProfileInfo> getParentProfile(Map<String, String> body) {
        return getService().getParentProfile(createRequestBody(body));
    }

    @Override
    public Observable<ThoughtsList> getParentThoughts(Map<String, String> body) {
        return getService().getParentThoughts(createRequestBody(body));
    }

    @Override
    public Observable<TeacherQuestionnaireList> getParentQuestionnaires(Map<String, String> body) {
        return getService().getParentQuestionnaires(createRequestBody(body));
    }

    @Override
    public Observable<FriendsList> getParentFriendsList(Map<String, String> body) {
        return getService().getParentFriendsList(createRequestBody(body));
    }

    /**
     * The interface and service names differ here: getParentBirthday calls
     * getParentStudentsBirthday, so searching for one name will not find the other.
     */
    @Override
    public Observable<UpcomingBirthdayList> getParentBirthday(Map<String, String> body) {
        return getService().getParentStudentsBirthday(createRequestBody(body));
    }

    @Override
    public Observable<TeacherBirthdayList> getParentTeacherBirthday(Map<String, String> body) {
        return getService().getParentTeacherBirthday(createRequestBody(body));
    }

    @Override
    public Observable<YearlyAttendance> getParentAttendance(Map<String, String> body) {
        return getService().getParentAttendance(createRequestBody(body));
    }

    @Override
    public Observable<TimeTable> getParentTimetable(Map<String, String> body) {
        return getService().getParentTimetable(createRequestBody(body));
    }

    @Override
    public Observable<NoticeList> getParentNoticeList(Map<String, String> body) {
        return getService().getParentNoticeList(createRequestBody(body));
    }

    /**
     * Same three-way choice as getFacultyList but against the parent endpoints; any type other
     * than the two named constants selects the management-member list.
     */
    @Override
    public Observable<FacultyMemberList> getParentFacultyList(Map<String, String> body, int type) {
        if(type == Constants.TEACHER_ITEM){
            return getService().getParentSubjectTeacherList(createRequestBody(body));
        }
        else if(type == Constants.OTHER_TEACHER_ITEM){
            return getService().getParentOtherTeacherList(createRequestBody(body));
        }
        else {
            return getService().getParentManagementMemberList(createRequestBody(body));
        }
    }

    @Override
    public Observable<SyllabusList> getParentSyllabusList(Map<String, String> body) {
        return getService().getParentSyllabusList(createRequestBody(body));
    }

    @Override
    public Observable<ExamResult> getParentExamResult(Map<String, String> body) {
        return getService().getParentExamResult(createRequestBody(body));
    }

    @Override
    public Observable<StudentMarks> getParentMarks(Map<String, String> body) {
        return getService().getParentMarks(createRequestBody(body));
    }

    @Override
    public Observable<UpcomingActivity> getParentUpcomingActivityList(Map<String, String> body) {
        return getService().getParentUpcomingActivityList(createRequestBody(body));
    }

    @Override
    public Observable<Fee> getParentFees(Map<String, String> body) {
        return getService().getParentFees(createRequestBody(body));
    }

    /**
     * Writes dec_type into the caller's map before encoding, so the caller sees the extra entry
     * afterwards, any value already under that key is replaced, and a map that rejects put, such
     * as one from Collections.unmodifiableMap, throws UnsupportedOperationException before any
     * request is built. Example: a map holding token=abc is sent with both a token and a dec_type
     * field.
     */
    @Override
    public Observable<Response> setDeviceToken(Map<String, String> body) {
        body.put("dec_type","ANDROID");
        return getService().setDeviceToken(createRequestBody(body));
    }

    /**
     * The interface and service names differ here: leaveRequest sends its body to
     * leaveApplication.
     */
    @Override
    public Observable<Response> leaveRequest(Map<String, String> body) {
        return getService().leaveApplication(createRequestBody(body));
    }

    /**
     * The teacher methods from here share the same body encoding but call their own endpoints, and
     * some return types not used by the student or parent methods, such as TeacherProfile,
     * TeacherMates and TimeTableTeacher.
     */
    @Override
    public Observable<TeacherProfile> getTeacherProfile(Map<String, String> body) {
        return getService().getTeacherProfile(createRequestBody(body));
    }

    @Override
    public Observable<NoticeList> getTeacherNotice(Map<String, String> body) {
        return getService().getTeacherNotice(createRequestBody(body));
    }

    @Override
    public Observable<TeacherQuestionnaireList> getTeacherQuestionnaire(Map<String, String> body) {
        return getService().getTeacherQuestionnaire(createRequestBody(body));
    }

    @Override
    public Observable<ThoughtsList> getTeacherThoughts(Map<String, String> body) {
        return getService().getTeacherThoughts(createRequestBody(body));
    }

    @Override
    public Observable<TeacherBirthdayList> getTeacherUpcomingBirthday(Map<String, String> body) {
        return getService().getTeacherUpcomingBirthday(createRequestBody(body));
    }

    @Override
    public Observable<FacultyMemberList> getTeacherManagementMember(Map<String, String> body) {
        return getService().getTeacherManagementMember(createRequestBody(body));
    }

    @Override
    public Observable<UpcomingBirthdayList> getTeacherStudentsBirthday(Map<String, String> body) {
        return getService().getTeacherStudentsBirthday(createRequestBody(body));
    }

    @Override
    public Observable<TeacherMates> getTeachersTeacherList(Map<String, String> body) {
        return getService().getTeachersTeacherList(createRequestBody(body));
    }

    @Override
    public Observable<UpcomingActivity> getTeacherUpcomingActivities(Map<String, String> body) {
        return getService().getTeacherUpcomingActivities(createRequestBody(body));
    }

    @Override
    public Observable<TimeTableTeacher> getTeacherTimeTable(Map<String, String> body) {
        return getService().getTeacherTimeTable(createRequestBody(body));
    }

    @Override
    public Observable<ClassSection> getTeacherSchoolClassesForTimetable(Map<String, String> body) {
        return getService().getTeacherSchoolClassesForTimetable(createRequestBody(body));
    }

    /**
     * The marks-entry lookups and submitMarks are independent calls here; nothing in this class
     * keeps state between requests, so any order between them is left to the caller.
     */
    @Override
    public Observable<EntrySubjectList> getTeacherSubjectsForMarksEntry(Map<String, String> body) {
        return getService().getTeacherSubjectsForMarksEntry(createRequestBody(body));
    }

    @Override
    public Observable<EntryExamList> getTeacherExamsForMarksEntry(Map<String, String> body) {
        return getService().getTeacherExamsForMarksEntry(createRequestBody(body));
    }

    @Override
    public Observable<TeacherAttendance> getTeacherAttendance(Map<String, String> body) {
        return getService().getTeacherAttendance(createRequestBody(body));
    }

    @Override
    public Observable<TeacherStudentsList> getTeacherClassStudents(Map<String, String> body) {
        return getService().getTeacherClassStudents(createRequestBody(body));
    }

    @Override
    public Observable<TeacherAssignmentList> getTeacherAssignments(Map<String, String> body) {
        return getService().getTeacherAssignments(createRequestBody(body));
    }

    @Override
    public Observable<TeacherClassAssignmentList> getTeacherClassAssignments(Map<String, String> body) {
        return getService().getTeacherClassAssignments(createRequestBody(body));
    }

    @Override
    public Observable<EntryStudentList> getTeacherEntryStudentList(Map<String, String> body) {
        return getService().getTeacherEntryStudentList(createRequestBody(body));
    }

    /**
     * Writes such as this one, setAssignment and setTeacherLeave return the generic Response model
     * rather than a domain type, so how success is reported is decided by that model, not here.
     */
    @Override
    public Observable<Response> submitMarks(Map<String, String> body) {
        return getService().submitMarks(createRequestBody(body));
    }

    @Override
    public Observable<StudentMarks> getTeacherStudentsMarks(Map<String, String> body) {
        return getService().getTeacherStudentsMarks(createRequestBody(body));
    }

    @Override
    public Observable<Response> setAssignment(Map<String, String> body) {
        return getService().setAssignment(createRequestBody(body));
    }

    @Override
    public Observable<Response> setTeacherLeave(Map<String, String> body) {
        return getService().setTeacherLeave(createRequestBody(body));
    }

    @Override
    public Observable<SyllabusList> getTeacherSyllabus(Map<String, String> body) {
        return getService().getTeacherSyllabus(createRequestBody(body));
    }

    @Override
    public Observable<TeacherProfile> getPrincipalProfile(Map<String, String> body) {
        return getService().getPrincipalProfile(createRequestBody(body));
    }

    @Override
    public Observable<NoticeList> getPrincipalNotice(Map<String, String> body) {
        return getService().getPrincipalNotice(createRequestBody(body));
    }

    @Override
    public Observable<TeacherQuestionnaireList> getPrincipalQuestionnaire(Map<String, String> body) {
        return getService().getPrincipalQuestionnaire(createRequestBody(body));
    }

    @Override
    public Observable<ThoughtsList> getPrincipleThoughts(Map<String, String> body) {
        return getService().getPrincipleThoughts(createRequestBody(body));
    }

    @Override
    public Observable<TeacherBirthdayList> getPrincipleUpcomingBirthday(Map<String, String> body) {
        return getService().getPrincipleUpcomingBirthday(createRequestBody(body));
    }

    @Override
    public Observable<FacultyMemberList> getPrincipleManagementMember(Map<String, String> body) {
        return getService().getPrincipleManagementMember(createRequestBody(body));
    }

    @Override
    public Observable<UpcomingBirthdayList> getPrincipleStudentsBirthday(Map<String, String> body) {
        return getService().getPrincipleStudentsBirthday(createRequestBody(body));
    }

    @Override
    public Observable<TeacherMates> getPrincipleOtherTeacherList(Map<String, String> body) {
        return getService().getPrincipleOtherTeacherList(createRequestBody(body));
    }

    @Override
    public Observable<UpcomingActivity> getPrincipleUpcomingActivities(Map<String, String> body) {
        return getService().getPrincipleUpcomingActivities(createRequestBody(body));
    }

    @Override
    public Observable<ClassSection> getPrincipleSchoolClassesForTimetable(Map<String, String> body) {
        return getService().getPrincipleSchoolClassesForTimetable(createRequestBody(body));
    }

    @Override
    public Observable<TeacherAttendance> getPrincipleAttendance(Map<String, String> body) {
        return getService().getPrincipleAttendance(createRequestBody(body));
    }

    @Override
    public Observable<SyllabusList> getPrincipleSyllabus(Map<String, String> body) {
        return getService().getPrincipleSyllabus(createRequestBody(body));
    }

    @Override
    public Observable<TeacherStudentsList> getPrincipleClassStudents(Map<String, String> body) {
        return getService().getPrincipleClassStudents(createRequestBody(body));
    }

    @Override
    public Observable<StudentMarks> getPrincipleStudentsMarks(Map<String, String> body) {
        return getService().getPrincipleStudentsMarks(createRequestBody(body));
    }

    /**
     * Both timetable calls return TimeTableTeacher but go to different service endpoints, so the
     * method chosen, not anything added to the map here, selects which request is made.
     */
    @Override
    public Observable<TimeTableTeacher> getPrincipleTimetableForClass(Map<String, String> body) {
        return getService().getPrincipleTimetableForClass(createRequestBody(body));
    }

    @Override
    public Observable<TimeTableTeacher> getPrincipleTimetableForTeacher(Map<String, String> body) {
        return getService().getPrincipleTimetableForTeacher(createRequestBody(body));
    }

    @Override
    public Observable<PrincipleTeacherListForTT> getPrincipleSchoolTeacherForTimeTable(Map<String, String> body) {
        return getService().getPrincipleSchoolTeacherForTimeTable(createRequestBody(body));
    }

    @Override
    public Observable<ExamResult> getPrincipleExamResult(Map<String, String> body) {
        return getService().getPrincipleExamResult(createRequestBody(body));
    }

    /**
     * Unlike getFees and getParentFees, which return Fee, this returns PrinceFeeData, so its
     * result cannot be handled as a Fee.
     */
    @Override
    public Observable<PrinceFeeData> getPrincipleFees(Map<String, String> body) {
        return getService().getPrincipleFees(createRequestBody(body));
    }

    /**
     * getForgotPasswordUsers and resetPassword are separate requests with no shared state in this
     * class; any value one needs from the other must be put into its map by the caller.
     */
    @Override
    public Observable<ForgotPassword> getForgotPasswordUsers(Map<String, String> body) {
        return getService().getForgotPasswordUsers(createRequestBody(body));
    }

    @Override
    public Observable<Response> resetPassword(Map<String, String> body) {
        return getService().resetPassword(createRequestBody(body));
    }

    @Override
    public Observable<Message> getMessages(Map<String, String> body) {
        return getService().getMessages(createRequestBody(body));
    }

    @Override
    public Observable<NoticeList> getNoticeList(Map<String, String> body) {
        return getService().getNoticeList(createRequestBody(body));
    }

    /**
     * The body is still a string map encoded as JSON, not a multipart request, so any image
     * content must already be a string value in the map.
     */
    @Override
    public Observable<Response> uploadAssignmentImage(Map<String, String> body) {
        return getService().uploadAssignmentImage(createRequestBody(body));
    }


    /**
     * Wraps the map in org.json's JSONObject and serialises it, so every value is sent as a JSON
     * string; RequestBody.create encodes the text in the UTF-8 charset named by the media type.
     * Example: a map of id=5 and name=A becomes a body like {"id":"5","name":"A"}, with the number
     * arriving quoted.
     */
    private RequestBody createRequestBody(Map<String,String> body){
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JSONObject(body).toString());
    }

}
