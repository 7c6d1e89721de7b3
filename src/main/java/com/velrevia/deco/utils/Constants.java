/*
 * Holds app-wide constants: bundle and preference keys, display labels, numeric type codes
 * compared by equality, date patterns and chart colours. The values matter only where code
 * compares against them or looks them up, such as PeriodFragment's bundle key and
 * TimeTableWrapper's request-type check.
 */
package com.velrevia.deco.utils;

import android.graphics.Color;

public class Constants {

    /**
     * A string, so it must be compared with equals rather than ==.
     */
    public static final String SUCCESS_UPDATE = "1";

    /**
     * Keys for passing data between screens; the sender and the receiver must use the same key.
     */
    public static final String ATT_KEY = "attKey";
    public static final String OPA_KEY = "opacKey";
    public static final String ENTRY_KEY = "entKey";
    public static final String PROFILE_KEY = "pkey";

    /**
     * Label prefixes shown before values; the spacing around each colon is part of the value.
     */
    public static final String SUBJECTS = "Subject : ";
    public static final String SESSION = "Session:";
    public static final String CLASS = "Class :";
    public static final String SECTION = "Section:";
    public static final String EXAM = "Examination:";
    public static final String TYPE = "YearlyAttendance Type:";
    public static final String ENTRY_TYPE = "Entry Type:";
    public static final String ACTIVITY = "Activity:";
    public static final String DATE = "Date:";
    /**
     * Placeholder shown for empty values by StringUtils.getDisplayValue and PeriodAdapter.
     */
    public static final String DASH = "--";

    /**
     * Bundle key under which PeriodFragment stores and reads its period list.
     */
    public static final String PERIOD_KEY = "prd_key";// for time table
    /**
     * Small codes within one group. C_SECTION_TYPE and SECTION_TYPE both hold 0, so they can only
     * be told apart by the context they are used in.
     */
    public static final int C_SECTION_TYPE = 0;
    public static final int CLASS_TYPE = 1;
    public static final int SESSION_TYPE = 2;
    public static final int SECTION_TYPE = 0;
    public static final int DETAIL_TYPE = 1;
    public static final String REQ_TYPE_KEY = "REQ_TYPE_KEY";
    /**
     * USER_TYPE_STUDENT has the same value as USER_STUDENT.
     */
    public static final String USER_TYPE_STUDENT = "Students";
    public static final String USER_TYPE_STAFF = "E";
    public static final String MED_TYPE_KEY = "media_type_num";
    public static final String COUNT_KEY = "ct";

    /**
     * Distinct codes, compared only by equality.
     */
    public static final int TYPE_SHOW_MARKS_ONLY = 2312;
    public static final int TYPE_STUDENT_ONLY = 3233;
    public static final int TYPE_STUDENT_RESULT_ONLY = 3234;

    // Request types
    public static final int TEACHER_ITEM = 11;
    /**
     * Request type codes run consecutively from 11 to 20; a new code must not collide with an
     * existing one.
     */
    public static final int OTHER_TEACHER_ITEM = 12;
    public static final int MANAGEMENT_MEMBER_ITEM = 13;
    public static final int CLASSMATE_ITEM = 14;
    public static final int STU_BIRTHDAY_ITEM = 15;
    public static final int TEACHER_BIRTHDAY_ITEM = 16;
    public static final int TEACHER_STUDENT_ITEM = 17;
    public static final int TEACHER_TEACHER_ITEM = 18;
    public static final int TEACHER_QUESTIONNAIRE = 19;
    public static final int TEACHER_QUESTIONNAIRE_REPLY = 20;

    /**
     * TimeTableWrapper checks CLASS_TIME_TABLE to put the entry's name, rather than its class, in
     * each teacher period.
     */
    public static final int CLASS_TIME_TABLE = 786;
    public static final int TEACHER_TIME_TABLE = 787;
    public static final int FORGOT_USERS = 790;
    public static final int MESSAGES = 789;

    public static final int TYPE_SYLLABUS = 6567;
    public static final int TYPE_RESULT_ENTRY = 3213;


    // Shared Preferences
    public static final String PREFERENCE_KEY = "AppPrefs";
    /**
     * Keys inside the shared preferences file named by PREFERENCE_KEY; renaming a key leaves
     * values saved under the old name unread.
     */
    public static final String USER_NAME_KEY = "dec_username";
    public static final String PWD_KEY = "dec_password";
    public static final String PASSWORD_KEY = "pwd";
    public static final String SCHOOL_NAME_KEY = "scNameKey";
    public static final String SCHOOL_ADDRESS_KEY = "scAddKey";
    public static final String SCHOOL_LOGO_KEY = "schoolLogoKey";
    public static final String USER_TYPE_KEY = "userType";
    public static final String SCHOOL_CODE_KEY = "dec_school_code";
    public static final String USER_ID_KEY = "omv";
    public static final String DEVICE_ID = "dec_device_id";
    public static final String DEVICE_FLAG = "dec_flag";
    public static final String TOKEN = "device_token";
    public static final String ACAD_ID_KEY = "acad_year_id";

    // Attendance Keys Constants
    public static final String ACADEMIC_ID_KEY = "ses_acadmic_id";
    public static final String SESSION_ID_KEY = "ses_session_id";
    public static final String CLASS_ID_KEY = "ses_class_id";
    public static final String SECTION_ID_KEY = "ses_section_id";
    public static final String DATE_FROM_KEY = "from_date";
    public static final String DATE_TO_KEY = "to_date";
    public static final String SEARCH_KEY = "search_string";
    public static final String CRITERIA_KEY = "search_criteria_id";

    // Attendance fragment Constants
    public static final String ATT_TYPE_ID_KEY = "ses_attendance_type";
    public static final String ATT_DATE_ID_KEY = "ses_attendance_date";
    public static final String MON_KEY = "ses_attendance_month";
    public static final String OMV_KEY = "ses_omv_password";

    // Response keys
    public static final String RES_ACAD_ID_KEY = "acad_id";
    /**
     * Field names read from server responses; each must match the response exactly.
     */
    public static final String RES_SES_ID_KEY = "session_id";
    public static final String RES_CLASS_ID_KEY = "class_id";
    public static final String RES_CS_ID_KEY = "class_section_id";

    public static final String RES_EXAM_CODE_KEY = "exam_code";


    /**
     * SimpleDateFormat pattern of two-digit day, abbreviated month name and four-digit year,
     * separated by hyphens. DD_MMM_YYYY holds the same pattern.
     */
    public static final String FORMATTER = "dd-MMM-yyyy";

    // Exam Result Constants
    public static final String EXAM_RESULT_KEY = "e_r_key";
    /**
     * Role strings. PeriodAdapter compares USER_TEACHER ignoring case.
     */
    public static final String USER_STUDENT = "Students";
    public static final String USER_PARENT = "Parents";
    public static final String USER_PRINCIPAL = "Principal";
    public static final String USER_TEACHER = "Teachers";

    // Panel Add keys
    public static final String P_ACAD_ID_KEY = "p_acad_id";
    /**
     * Panel keys mirror the attendance keys, with a p_ prefix.
     */
    public static final String P_SESSION_ID_KEY = "p_session_id";
    public static final String P_CLASS_SECTION_ID_KEY = "p_class_section_id";
    public static final String P_ATTEND_DATE_KEY = "p_attend_date";
    public static final String P_ATTEND_TYPE_KEY = "p_attendance_type";
    public static final String P_STUDENT_ID = "p_student_id";
    public static final String P_USER_ID_KEY = "p_user_id";

    public static final String CHECK_UP_DATE_KEY = "ses_checkup_date";

    public static final String WEBSITE_PATH = "WebSitePath";
    public static final String SC_CODE = "sc_code";
    public static final String PDF_DOWNLOAD_PATH = "downloadPath";
    public static final String LESSON_PLAN_PDF_DOWNLOAD_PATH = "downloadPathLessonPlan";
    public static final String PDF_UPLOAD_PATH = "UploadedFilesPath";
    public static final String PANEL_IMAGE_PATH = "panel_path";

    /**
     * Four chart colours built with Color.rgb: index 0 is pure blue, 1 is mid green, 2 is pure red
     * and 3 is yellow.
     */
    public static final int[] CHART_COLORS = {
            Color.rgb(0, 0, 255), Color.rgb(0, 128, 0),
            Color.rgb(255, 0, 0), Color.rgb(255, 255, 0)
    };

    public final static String DD_MMM_YYYY = "dd-MMM-yyyy";
    /**
     * Same as FORMATTER but with a two-digit year.
     */
    public final static String FORMATTER_YY = "dd-MMM-yy";

}
