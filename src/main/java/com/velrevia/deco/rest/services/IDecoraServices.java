/*
 * Declares the same school calls as DecoraServices, but each takes its inputs as a Map<String,
 * String> of parameters instead of a prebuilt RequestBody, and returns the same rx.Observable
 * model types. Nearly every method shares its name and return type with a DecoraServices method.
 * The exceptions are getFacultyList and getParentFacultyList, which take an extra int instead of
 * having one method per faculty list, and getParentBirthday and leaveRequest. How a map becomes a
 * request and which endpoint a call reaches are left to the implementing class.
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

import java.util.Map;

import rx.Observable;

/**
 * Because every value is a String, numeric ids and flags must be turned into strings by the
 * caller. A Map keeps one value per key, so putting the same key twice keeps only the last value.
 */
public interface IDecoraServices {

    /**
     * The student-side calls below keep the names and return types of the bigdata methods in
     * DecoraServices.
     */
    Observable<NoticeList> getNoticeList(Map<String, String> parameters);
    Observable<YearlyAttendance> getAttendance(Map<String, String> parameters);
    Observable<TimeTable> getTimetable(Map<String, String> parameters);
    Observable<StudentMarks> getMarks(Map<String, String> parameters);
    Observable<FriendsList> getFriendsList(Map<String, String> parameters);
    Observable<Message> getMessages(Map<String, String> parameters);
    Observable<TeacherBirthdayList> getTeacherBirthday(Map<String, String> parameters);
    Observable<UpcomingBirthdayList> getStudentsBirthday(Map<String, String> parameters);
    Observable<UpcomingActivity> getUpcomingActivityList(Map<String, String> parameters);
    Observable<Fee> getFees(Map<String, String> parameters);
    Observable<ProfileInfo> getStudentProfile(Map<String, String> parameters);
    Observable<SyllabusList> getSyllabusList(Map<String, String> parameters);
    Observable<TeacherQuestionnaireList> getQuestionnaires(Map<String, String> parameters);
    Observable<SchoolInfo> getSchoolInformation(Map<String, String> parameters);
    Observable<ThoughtsList> getThoughts(Map<String, String> parameters);
    Observable<LoginResponse> getUserInformation(Map<String, String> parameters);
    Observable<Response> setDeviceToken(Map<String, String> parameters);
    Observable<ForgotPassword> getForgotPasswordUsers(Map<String, String> parameters);
    Observable<ExamResult> getExamResult(Map<String, String> parameters);
    /**
     * The parent calls keep the names and return types of the pardata methods in DecoraServices,
     * apart from getParentBirthday and getParentFacultyList.
     */
    Observable<StudentMarks> getParentMarks(Map<String, String> parameters);
    Observable<YearlyAttendance> getParentAttendance(Map<String, String> parameters);
    /**
     * One method covers the three FacultyMemberList calls in DecoraServices: management members,
     * other teachers and subject teachers. The int type is the only thing that tells the lists
     * apart here, and the interface does not fix which value means which list.
     */
    Observable<FacultyMemberList> getFacultyList(Map<String, String> parameters, int type);
    Observable<SyllabusList> getParentSyllabusList(Map<String, String> parameters);
    Observable<NoticeList> getParentNoticeList(Map<String, String> parameters);
    Observable<UpcomingActivity> getParentUpcomingActivityList(Map<String, String> parameters);
    /**
     * Returns UpcomingBirthdayList, the type of DecoraServices.getParentStudentsBirthday, not
     * TeacherBirthdayList. Parents get teacher birthdays from getParentTeacherBirthday below.
     */
    Observable<UpcomingBirthdayList> getParentBirthday(Map<String, String> parameters);
    Observable<TimeTable> getParentTimetable(Map<String, String> parameters);
    Observable<Fee> getParentFees(Map<String, String> parameters);
    Observable<ExamResult> getParentExamResult(Map<String, String> parameters);
    Observable<FriendsList> getParentFriendsList(Map<String, String> parameters);
    Observable<TeacherBirthdayList> getParentTeacherBirthday(Map<String, String> parameters);
    Observable<TeacherQuestionnaireList> getParentQuestionnaires(Map<String, String> parameters);
    Observable<ProfileInfo> getParentProfile(Map<String, String> parameters);
    Observable<ThoughtsList> getParentThoughts(Map<String, String> parameters);
    /**
     * This is the parent counterpart of getFacultyList. It returns FacultyMemberList, as all three
     * pardata faculty calls do, and it also leaves the meaning of each int value open.
     */
    Observable<FacultyMemberList> getParentFacultyList(Map<String, String> parameters, int type);
    /**
     * Leave Application
     */
    Observable<Response> leaveRequest(Map<String, String> parameters);
    /**
     * Same name as DecoraServices.resetPassword, which posts to bigdata/forget_password_send and
     * replies with the app's Response model.
     */
    Observable<Response> resetPassword(Map<String, String> parameters);

    /**
     * Teacher Panel
     */
    Observable<Response> setTeacherLeave(Map<String, String> parameters);

    /**
     * The teacher calls from here to uploadAssignmentImage keep the teachdata names and return
     * types of DecoraServices, so a change to one side's reply model must be mirrored on the
     * other.
     */
    Observable<TeacherAttendance> getTeacherAttendance(Map<String, String> parameters);

    Observable<NoticeList> getTeacherNotice(Map<String, String> parameters);
    Observable<FacultyMemberList> getTeacherManagementMember(Map<String, String> parameters);
    Observable<TeacherProfile> getTeacherProfile(Map<String, String> parameters);
    Observable<TeacherQuestionnaireList> getTeacherQuestionnaire(Map<String, String> parameters);
    Observable<ThoughtsList> getTeacherThoughts(Map<String, String> parameters);
    Observable<TeacherStudentsList> getTeacherClassStudents(Map<String, String> parameters);
    Observable<TeacherMates> getTeachersTeacherList(Map<String, String> parameters);
    Observable<TimeTableTeacher> getTeacherTimeTable(Map<String, String> parameters);
    Observable<ClassSection> getTeacherSchoolClassesForTimetable(Map<String, String> parameters);
    Observable<UpcomingActivity> getTeacherUpcomingActivities(Map<String, String> parameters);
    Observable<TeacherBirthdayList> getTeacherUpcomingBirthday(Map<String, String> parameters);
    Observable<SyllabusList> getTeacherSyllabus(Map<String, String> parameters);
    /**
     * Marks arrive as string map entries, so a mark for each of several students has to be
     * flattened into string keys and values by the caller.
     */
    Observable<Response> submitMarks(Map<String, String> parameters);
    Observable<StudentMarks> getTeacherStudentsMarks(Map<String, String> parameters);
    Observable<EntryExamList> getTeacherExamsForMarksEntry(Map<String, String> parameters);
    Observable<EntrySubjectList> getTeacherSubjectsForMarksEntry(Map<String, String> parameters);
    Observable<EntryStudentList> getTeacherEntryStudentList(Map<String, String> parameters);
    Observable<Response> setAssignment(Map<String, String> parameters);
    Observable<TeacherAssignmentList> getTeacherAssignments(Map<String, String> parameters);
    Observable<TeacherClassAssignmentList> getTeacherClassAssignments(Map<String, String> parameters);
    /**
     * Takes only string parameters, while the DecoraServices counterpart takes a raw RequestBody,
     * so any image content has to arrive here as a string value.
     */
    Observable<Response> uploadAssignmentImage(Map<String, String> parameters);

    /**
     *Princiapal Panel Service Calls
     *
     */

    Observable<NoticeList> getPrincipalNotice(Map<String, String> parameters);
    /**
     * The principal calls from getPrincipalNotice down keep their DecoraServices names and return
     * types. That includes the two student-birthday calls at the end of the group.
     */
    Observable<TeacherProfile> getPrincipalProfile(Map<String, String> parameters);
    Observable<FacultyMemberList> getPrincipleManagementMember(Map<String, String> parameters);
    Observable<TeacherMates> getPrincipleOtherTeacherList(Map<String, String> parameters);
    Observable<ThoughtsList> getPrincipleThoughts(Map<String, String> parameters);
    Observable<StudentMarks> getPrincipleStudentsMarks(Map<String, String> parameters);
    Observable<SyllabusList> getPrincipleSyllabus(Map<String, String> parameters);
    Observable<ExamResult> getPrincipleExamResult(Map<String, String> parameters);
    Observable<TeacherStudentsList> getPrincipleClassStudents(Map<String, String> parameters);
    Observable<TeacherAttendance> getPrincipleAttendance(Map<String, String> parameters);
    Observable<ClassSection> getPrincipleSchoolClassesForTimetable(Map<String, String> parameters);
    Observable<PrincipleTeacherListForTT> getPrincipleSchoolTeacherForTimeTable(Map<String, String> parameters);
    /**
     * Both principal timetable queries, by class and by teacher, return TimeTableTeacher, like
     * getTeacherTimeTable, not the TimeTable used by student and parent timetables.
     */
    Observable<TimeTableTeacher> getPrincipleTimetableForClass(Map<String, String> parameters);
    Observable<TimeTableTeacher> getPrincipleTimetableForTeacher(Map<String, String> parameters);
    Observable<UpcomingActivity> getPrincipleUpcomingActivities(Map<String, String> parameters);
    Observable<TeacherQuestionnaireList> getPrincipalQuestionnaire(Map<String, String> parameters);
    Observable<TeacherBirthdayList> getPrincipleUpcomingBirthday(Map<String, String> parameters);
    /**
     * Only the principal fee call returns PrinceFeeData; getFees and getParentFees return Fee.
     */
    Observable<PrinceFeeData> getPrincipleFees(Map<String, String> parameters);
    /**
     * Declared in the principal group, but by name it matches the teachdata student-birthday call
     * in DecoraServices. Its sibling getPrincipleStudentsBirthday matches the princedata one, and
     * both return UpcomingBirthdayList.
     */
    Observable<UpcomingBirthdayList> getTeacherStudentsBirthday(Map<String, String> parameters);
    Observable<UpcomingBirthdayList> getPrincipleStudentsBirthday(Map<String, String> parameters);


}
