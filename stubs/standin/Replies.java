/*
 * Stand-in for the school's server, for local runs and tests.
 * Computes the reply of every POST path from the school's data and the request.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.SchoolData.Activity;
import standin.SchoolData.Assignment;
import standin.SchoolData.ClassRoom;
import standin.SchoolData.Exam;
import standin.SchoolData.FeeHead;
import standin.SchoolData.Grade;
import standin.SchoolData.Installment;
import standin.SchoolData.MarkSheet;
import standin.SchoolData.MessageItem;
import standin.SchoolData.Notice;
import standin.SchoolData.Question;
import standin.SchoolData.Receipt;
import standin.SchoolData.Reply;
import standin.SchoolData.ReportYear;
import standin.SchoolData.Staff;
import standin.SchoolData.Student;
import standin.SchoolData.Subject;
import standin.SchoolData.Syllabus;
import standin.SchoolData.Thought;

/** One instance per loaded data file; it also keeps what requests store (leaves, devices, resets, uploads). */
final class Replies {

    static final String STUDENTS = "Students", PARENTS = "Parents", TEACHERS = "Teachers", PRINCIPAL = "Principal";

    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
    private static final DateTimeFormatter US_SLASH = DateTimeFormatter.ofPattern("MM/dd/uuuu", Locale.ENGLISH)
            .withResolverStyle(ResolverStyle.STRICT);

    final SchoolData data;
    private final Path uploadDir;
    final List<Map<String, String>> leaveApplications = new ArrayList<>();
    final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    final List<Map<String, String>> passwordResets = new ArrayList<>();
    final Set<String> uploadedFiles = new LinkedHashSet<>();

    Replies(SchoolData data, Path uploadDir) {
        this.data = data;
        this.uploadDir = uploadDir;
    }

    /** A failed request: the message goes back with status false. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) { super(message); }
    }

    /** The user a request is made for. student is the child for parents. */
    static final class Who {
        String login, role;
        Student student;
        Staff staff;
    }

    // ---- entry ---------------------------------------------------------------------------

    JsonObject answer(String path, Map<String, String> p) {
        try {
            String code = value(p, "dec_school_code");
            if (code.isEmpty()) throw new Refusal("School code is required");
            if (!code.equalsIgnoreCase(data.school.code)) throw new Refusal("Invalid school code");
            int slash = path.indexOf('/');
            if (slash < 0) throw new Refusal("Unknown service");
            String group = path.substring(0, slash), name = path.substring(slash + 1);
            switch (group) {
                case "bigdata": return bigdata(name, p);
                case "pardata": return studentService(name, p, whoForStudent(p), false);
                case "teachdata": return teachdata(name, p);
                case "princedata": return princedata(name, p);
                default: throw new Refusal("Unknown service");
            }
        } catch (Refusal r) {
            return fail(r.getMessage());
        }
    }

    private JsonObject bigdata(String name, Map<String, String> p) {
        switch (name) {
            case "get_school_auth": return schoolInfo();
            case "get_login_auth": return login(p);
            case "set_app_device": return setDevice(p);
            case "get_user_list_by_mobile": return usersByMobile(p);
            case "forget_password_send": return forgetPassword(p);
            case "get_user_messages": return messages(who(p));
            default: return studentService(name, p, whoForStudent(p), true);
        }
    }

    /** Paths answered for a student: bigdata (the student, or a parent) and pardata (the parent, or the student). */
    private JsonObject studentService(String name, Map<String, String> p, Who who, boolean big) {
        Student s = who.student;
        switch (name) {
            case "get_student_news_notice": return notices(who);
            case "get_show_timetable": return classTimetable(s);
            case "get_show_attendance": return yearlyAttendance(s);
            case "get_show_mymarks": return studentMarks(s);
            case "get_my_classmates": return classmates(s);
            case "get_management_members": return management();
            case "get_other_teachers": return otherTeachers(s);
            case "get_subject_teachers": return subjectTeachers(s);
            case "get_teachers_up_coming_birthdays": return staffBirthdays();
            case "get_students_up_coming_birthdays": return studentBirthdays(who);
            case "get_up_coming_activities": return activities(who);
            case "get_tuition_feelist": return fees(s);
            case "get_student_profiles": return studentProfile(s);
            case "get_show_syllabus": return syllabus(data.classById(s.classId));
            case "get_student_questionaire": return questions(who);
            case "get_student_thoughts": return thoughts();
            case "get_show_results": return reportCards(s);
            case "set_leave_application":
                if (!big) return leaveApplication(who, p);
                break;
            default:
                break;
        }
        throw new Refusal("Unknown service");
    }

    private JsonObject teachdata(String name, Map<String, String> p) {
        if (name.equals("get_myassignment") || name.equals("get_classassignment")) {
            Who who = who(p);
            checkUserType(who, value(p, "userType"));
            return name.equals("get_myassignment") ? myAssignments(who) : classAssignments(who);
        }
        Who who = whoForStaff(p, false);
        switch (name) {
            case "set_leave_application": return leaveApplication(who, p);
            case "get_show_attendance": return classAttendance(who, p);
            case "get_news_notice": return notices(who);
            case "get_management_members": return management();
            case "get_teacher_profiles": return staffProfile(who.staff);
            case "get_questionaire": return questions(who);
            case "get_thoughts": return thoughts();
            case "get_class_students": return classStudents(who, p);
            case "get_other_teachers": return colleagues(who.staff);
            case "get_show_timetable": return teacherTimetable(who.staff);
            case "get_school_classes": return schoolClasses(who);
            case "get_up_coming_activities": return activities(who);
            case "get_teachers_up_coming_birthdays": return staffBirthdays();
            case "get_students_up_coming_birthdays": return studentBirthdays(who);
            case "get_show_syllabus": return syllabus(classOf(p, who));
            case "set_student_mark": return saveMarks(who, p);
            case "get_show_mymarks": return studentMarks(studentOf(p, who));
            case "get_subject_exam": return subjectExams(who, p);
            case "get_class_subjects": return classSubjects(who, p);
            case "get_mark_students": return markStudents(who, p);
            case "set_assignment": return setAssignment(who, p);
            case "set_assignmentwithimage": return uploadAssignment(who, p);
            default: throw new Refusal("Unknown service");
        }
    }

    private JsonObject princedata(String name, Map<String, String> p) {
        Who who = whoForStaff(p, true);
        switch (name) {
            case "get_news_notice": return notices(who);
            case "get_teacher_profiles": return staffProfile(who.staff);
            case "get_management_members": return management();
            case "get_other_teachers": return colleagues(who.staff);
            case "get_thoughts": return thoughts();
            case "get_show_mymarks": return studentMarks(studentOf(p, who));
            case "get_show_syllabus": return syllabus(classOf(p, who));
            case "get_show_results": return reportCards(studentOf(p, who));
            case "get_class_students": return classStudents(who, p);
            case "get_show_attendance": return classAttendance(who, p);
            case "get_school_classes": return schoolClasses(who);
            case "get_school_teachers": return schoolTeachers();
            case "get_show_timetable_class": return classTimetableForStaff(classOf(p, who));
            case "get_show_timetable_teacher": return teacherDayTimetable(teacherOf(p));
            case "get_up_coming_activities": return activities(who);
            case "get_questionaire": return questions(who);
            case "get_teachers_up_coming_birthdays": return staffBirthdays();
            case "get_tuition_fees": return collection(p);
            case "get_students_up_coming_birthdays": return studentBirthdays(who);
            default: throw new Refusal("Unknown service");
        }
    }

    // ---- who is asking -------------------------------------------------------------------

    private Who who(Map<String, String> p) {
        String login = value(p, "dec_username");
        if (login.isEmpty()) throw new Refusal("User id is required");
        Who who = account(login);
        if (who == null) throw new Refusal("Invalid user");
        return who;
    }

    /** Finds a login among students, parents and staff; null if none. */
    private Who account(String login) {
        Who who = new Who();
        for (Student s : data.students) {
            if (login.equalsIgnoreCase(s.user)) { who.role = STUDENTS; who.login = s.user; }
            else if (login.equalsIgnoreCase(s.puser)) { who.role = PARENTS; who.login = s.puser; }
            else continue;
            who.student = s;
            return who;
        }
        Staff st = data.staffByLogin(login);
        if (st == null) return null;
        who.role = st.role;
        who.login = st.login;
        who.staff = st;
        return who;
    }

    private String passwordOf(Who who) {
        if (STUDENTS.equals(who.role)) return who.student.password;
        if (PARENTS.equals(who.role)) return who.student.ppassword;
        return who.staff.password;
    }

    private Who whoForStudent(Map<String, String> p) {
        Who who = who(p);
        if (who.student == null) throw new Refusal("This service is for students and parents");
        return who;
    }

    private Who whoForStaff(Map<String, String> p, boolean principalOnly) {
        Who who = who(p);
        if (who.staff == null || (principalOnly && !PRINCIPAL.equals(who.role))) {
            throw new Refusal(principalOnly ? "This service is for the principal" : "This service is for teachers");
        }
        return who;
    }

    private void checkUserType(Who who, String userType) {
        if (!userType.isEmpty() && !userType.equalsIgnoreCase(who.role)) {
            throw new Refusal("User type does not match the user");
        }
    }

    /** dec_class_id of the request; teachers only for a class they teach. */
    private ClassRoom classOf(Map<String, String> p, Who who) {
        String id = value(p, "dec_class_id");
        if (id.isEmpty()) throw new Refusal("Please select a class");
        ClassRoom c = data.classById(id);
        if (c == null) throw new Refusal("Invalid class");
        if (TEACHERS.equals(who.role) && !data.classIdsOf(who.staff).contains(c.id)) {
            throw new Refusal("You are not assigned to class " + c.name);
        }
        return c;
    }

    /** dec_student_id (with dec_class_id when sent) of the request. */
    private Student studentOf(Map<String, String> p, Who who) {
        String id = value(p, "dec_student_id");
        if (id.isEmpty()) throw new Refusal("Please select a student");
        Student s = data.studentById(id);
        if (s == null) throw new Refusal("Invalid student");
        if (!value(p, "dec_class_id").isEmpty() && !classOf(p, who).id.equals(s.classId)) {
            throw new Refusal("The student is not in this class");
        }
        if (TEACHERS.equals(who.role) && !data.classIdsOf(who.staff).contains(s.classId)) {
            throw new Refusal("You are not assigned to the class of this student");
        }
        return s;
    }

    private Staff teacherOf(Map<String, String> p) {
        String id = value(p, "dec_teacher_id");
        if (id.isEmpty()) throw new Refusal("Please select a teacher");
        Staff t = data.staffById(id);
        if (t == null) t = data.staffByLogin(id);
        if (t == null || t.login == null) throw new Refusal("Invalid teacher");
        return t;
    }

    // ---- account -------------------------------------------------------------------------

    private JsonObject schoolInfo() {
        JsonObject r = new JsonObject();
        put(r, "SchoolName", data.school.name);
        put(r, "Address", data.school.address);
        put(r, "DownloadFilePath", data.school.DownloadFilePath);
        put(r, "LessonPlanFilePath", data.school.LessonPlanFilePath);
        paths(r);
        JsonObject out = ok("School verified");
        out.add("records", r);
        return out;
    }

    private JsonObject login(Map<String, String> p) {
        String login = value(p, "dec_username"), password = raw(p, "dec_password");
        if (login.isEmpty() || password.isEmpty()) throw new Refusal("Please enter user id and password");
        Who who = account(login);
        if (who == null || !password.equals(passwordOf(who))) throw new Refusal("Invalid user id or password");
        JsonObject r = new JsonObject();
        put(r, "RoleName", who.role);
        JsonObject out = ok("Login successful");
        out.add("records", r);
        return out;
    }

    private JsonObject setDevice(Map<String, String> p) {
        Who who = who(p);
        String flag = value(p, "dec_flag");
        if (!flag.equals("1") && !flag.equals("0")) throw new Refusal("Invalid flag");
        Map<String, String> reg = new LinkedHashMap<>();
        reg.put("device_id", value(p, "dec_device_id"));
        reg.put("type", value(p, "dec_type"));
        reg.put("flag", flag);
        reg.put("time", LocalDateTime.now().format(STAMP));
        devices.put(who.login, reg);
        return ok(flag.equals("1") ? "Device registered" : "Device unregistered");
    }

    /** Accounts of one type (S student, P parent, T staff) holding a mobile number, as {username, name, mobile, user_type}. */
    private List<JsonObject> accountsByMobile(String mobile, String type) {
        List<JsonObject> list = new ArrayList<>();
        if (type.equals("S") || type.equals("P")) {
            for (Student s : data.students) {
                boolean parent = type.equals("P");
                boolean match = mobile.equals(s.mobile) || (parent && mobile.equals(s.mother_mobile));
                if (!match) continue;
                list.add(obj("username", parent ? s.puser : s.user,
                        "name", parent ? s.father + " (parent of " + s.name + ")" : s.name,
                        "mobile", mobile, "user_type", type));
            }
        } else {
            for (Staff st : data.staff) {
                if (st.login != null && mobile.equals(st.mobile)) {
                    list.add(obj("username", st.login, "name", st.fullName(), "mobile", mobile, "user_type", type));
                }
            }
        }
        return list;
    }

    private String userType(Map<String, String> p) {
        String t = value(p, "dec_user_type").toUpperCase(Locale.ENGLISH);
        if (t.equals("STUDENTS")) t = "S";
        if (t.equals("PARENTS")) t = "P";
        if (t.equals("TEACHERS")) t = "T";
        if (!t.equals("S") && !t.equals("P") && !t.equals("T")) throw new Refusal("Please select the user type");
        return t;
    }

    private JsonObject usersByMobile(Map<String, String> p) {
        String mobile = value(p, "dec_mobile_no");
        if (mobile.isEmpty()) throw new Refusal("Please enter the mobile number");
        String type = userType(p);
        JsonArray records = new JsonArray();
        for (JsonObject o : accountsByMobile(mobile, type)) records.add(o);
        return list(records, "No account found with this number");
    }

    private JsonObject forgetPassword(Map<String, String> p) {
        String mobile = value(p, "dec_mobile_no"), login = value(p, "dec_user_name");
        if (mobile.isEmpty() || login.isEmpty()) throw new Refusal("Mobile number and user id are required");
        String type = userType(p);
        for (JsonObject o : accountsByMobile(mobile, type)) {
            if (o.get("username").getAsString().equalsIgnoreCase(login)) {
                Map<String, String> reset = new LinkedHashMap<>();
                reset.put("username", o.get("username").getAsString());
                reset.put("mobile", mobile);
                reset.put("user_type", type);
                reset.put("time", LocalDateTime.now().format(STAMP));
                passwordResets.add(reset);
                return ok("The password of " + reset.get("username") + " has been sent to the mobile number ending "
                        + mobile.substring(Math.max(0, mobile.length() - 4)));
            }
        }
        throw new Refusal("No account found with these details");
    }

    // ---- school's lists ------------------------------------------------------------------

    private JsonObject notices(Who who) {
        List<Notice> shown = new ArrayList<>();
        for (Notice n : data.notices) {
            if (Boolean.FALSE.equals(n.active)) continue;
            boolean visible;
            switch (n.audience) {
                case "All": visible = true; break;
                case STUDENTS: visible = who.student != null || PRINCIPAL.equals(who.role); break;
                case PARENTS: visible = PARENTS.equals(who.role) || PRINCIPAL.equals(who.role); break;
                case TEACHERS: visible = who.staff != null; break;
                default: visible = false;
            }
            if (visible) shown.add(n);
        }
        Collections.sort(shown, new Comparator<Notice>() {
            public int compare(Notice a, Notice b) { return b.date.compareTo(a.date); }
        });
        JsonArray records = new JsonArray();
        for (Notice n : shown) {
            LocalDate d = LocalDate.parse(n.date);
            JsonObject o = obj("id", n.id, "Heading", n.heading, "Ndt", display(d), "Notice", n.text,
                    "FLAG", "N", "NDate", stamp(d), "ShowInWeb", "1", "ShowInPanel", "1", "Active", "1",
                    "DownloadProd", n.file, "Status", "1", "CREATED_DATE", stamp(d), "MODI_DATE", stamp(d),
                    "Audience", n.audience);
            paths(o);
            records.add(o);
        }
        return list(records, "No notice found");
    }

    private JsonObject thoughts() {
        JsonArray records = new JsonArray();
        for (Thought t : data.thoughts) {
            if (Boolean.FALSE.equals(t.active)) continue;
            Staff by = data.staffById(t.entered_by);
            JsonObject o = obj("thoughtId", t.id, "ThoughtTxt", t.text + " - " + t.by, "PhotoId", "",
                    "Entered_by", by == null ? "" : by.fullName(), "Active", "1", "UserID", t.entered_by);
            paths(o);
            records.add(o);
        }
        return list(records, "No thought found");
    }

    private JsonObject messages(Who who) {
        List<MessageItem> shown = new ArrayList<>();
        for (MessageItem m : data.messages) {
            if (m.to.equalsIgnoreCase("ALL") || m.to.equals(who.role) || m.to.equalsIgnoreCase(who.login)) shown.add(m);
        }
        Collections.sort(shown, new Comparator<MessageItem>() {
            public int compare(MessageItem a, MessageItem b) { return b.datetime.compareTo(a.datetime); }
        });
        JsonArray records = new JsonArray();
        for (MessageItem m : shown) {
            records.add(obj("NID", m.id, "Message", m.text, "Ddatetime", m.datetime, "Rec_ID", who.login));
        }
        return list(records, "No messages");
    }

    private JsonObject questions(Who who) {
        JsonArray records = new JsonArray();
        for (Question q : data.questions) {
            boolean visible = PRINCIPAL.equals(who.role) || q.by.equalsIgnoreCase(who.login)
                    || q.to.equalsIgnoreCase(who.login)
                    || (PARENTS.equals(who.role) && q.by.equalsIgnoreCase(who.student.user));
            if (!visible) continue;
            JsonArray replies = new JsonArray();
            for (Reply r : q.replies) {
                replies.add(obj("Ans", r.text, "AnsDate", display(LocalDate.parse(r.date)),
                        "ReplyUserName", personName(r.by), "ReplyUserPhoto", personPhoto(r.by)));
            }
            JsonObject o = obj("Qid", q.id, "Question", q.question, "QDate", display(LocalDate.parse(q.date)),
                    "Yrid", data.school.year_id, "Userid", q.by, "AskedTo", personName(q.to),
                    "AskUserName", personName(q.by), "AskUserPhoto", personPhoto(q.by));
            o.add("AllReply", replies);
            paths(o);
            records.add(o);
        }
        return list(records, "No question found");
    }

    private String personName(String login) {
        Who w = account(login);
        if (w == null) return login;
        if (STUDENTS.equals(w.role)) return w.student.name;
        if (PARENTS.equals(w.role)) return w.student.father;
        return w.staff.fullName();
    }

    private String personPhoto(String login) {
        Who w = account(login);
        if (w == null || PARENTS.equals(w.role)) return "";
        return STUDENTS.equals(w.role) ? w.student.photo() : w.staff.photo();
    }

    private JsonObject activities(Who who) {
        final LocalDate today = LocalDate.now();
        List<String> classes = new ArrayList<>();
        if (who.student != null) classes.add(who.student.classId);
        else if (TEACHERS.equals(who.role)) classes.addAll(data.classIdsOf(who.staff));
        List<Activity> shown = new ArrayList<>();
        for (Activity a : data.activities) {
            if (PRINCIPAL.equals(who.role) || a.classes.isEmpty() || !Collections.disjoint(a.classes, classes)) shown.add(a);
        }
        Collections.sort(shown, new Comparator<Activity>() {
            public int compare(Activity a, Activity b) { return next(a.date, today).compareTo(next(b.date, today)); }
        });
        JsonArray records = new JsonArray();
        for (Activity a : shown) {
            LocalDate d = next(a.date, today);
            List<String> names = new ArrayList<>();
            for (String id : a.classes) names.add(data.classById(id).name);
            records.add(obj("YRID", data.school.year_id, "GROUP_ID", a.group, "ACTIVITY_ID", a.id,
                    "ACTIVITY_TITLE", a.title, "ACTIVITY_NAME", a.name, "DATE", stamp(d), "DAY_TYPE", a.day_type,
                    "CLASS_ID", a.classes.isEmpty() ? "0" : String.join(",", a.classes),
                    "Class", a.classes.isEmpty() ? "All Classes" : String.join(", ", names), "date1", display(d)));
        }
        return list(records, "No upcoming activity");
    }

    private JsonObject syllabus(ClassRoom c) {
        JsonArray records = new JsonArray();
        for (Syllabus s : data.syllabus) {
            if (s.std.equals(c.std)) records.add(obj("CLASS_ID", c.id, "SYLL_TITLE", s.title, "SYLL_FILENAME", s.file));
        }
        return list(records, "No syllabus found for " + c.name);
    }

    // ---- people --------------------------------------------------------------------------

    private static JsonObject faculty(Staff st, String subjects) {
        return obj("TITLE", st.title, "FNAME", st.fname, "MIDNAME", st.mname, "LSTNAME", st.lname,
                "PHOTO", st.photo(), "TeachingSubjects", subjects, "Designation", st.designation);
    }

    private JsonObject management() {
        JsonArray records = new JsonArray();
        for (Staff st : data.staff) if (st.management) records.add(faculty(st, data.teachingSubjects(st)));
        return list(records, "No record found");
    }

    private JsonObject subjectTeachers(Student s) {
        Map<Staff, List<String>> bySubject = new LinkedHashMap<>();
        for (Subject sub : data.subjectsOf(s.classId, null)) {
            Staff t = data.teacherOf(s.classId, sub.id);
            if (!bySubject.containsKey(t)) bySubject.put(t, new ArrayList<String>());
            bySubject.get(t).add(sub.name);
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<Staff, List<String>> e : bySubject.entrySet()) {
            records.add(faculty(e.getKey(), String.join(", ", e.getValue())));
        }
        return list(records, "No record found");
    }

    private JsonObject otherTeachers(Student s) {
        JsonArray records = new JsonArray();
        for (Staff st : data.staff) {
            if (st.isTeacher() && !data.classIdsOf(st).contains(s.classId)) records.add(faculty(st, data.teachingSubjects(st)));
        }
        return list(records, "No record found");
    }

    /** Teachers other than the one asking (all teachers for the principal). */
    private JsonObject colleagues(Staff self) {
        JsonArray records = new JsonArray();
        for (Staff st : data.staff) {
            if (st.isTeacher() && st != self) {
                records.add(obj("Name", st.fullName(), "Photo", st.photo(), "Current_Address", st.address,
                        "LoginID", st.login, "EMP_ID", st.id, "Designation", st.designation));
            }
        }
        return list(records, "No record found");
    }

    private JsonObject schoolTeachers() {
        JsonArray records = new JsonArray();
        for (Staff st : data.staff) if (st.isTeacher()) records.add(obj("EMP_ID", st.id, "Name", st.fullName()));
        return list(records, "No teacher found");
    }

    private JsonObject classmates(Student s) {
        JsonArray records = new JsonArray();
        for (Student m : data.studentsOf(s.classId)) {
            if (m != s) records.add(obj("ST_NAME", m.name, "FATHER_NAME", m.father, "MOTHER_NAME", m.mother, "PHOTO", m.photo()));
        }
        return list(records, "No classmate found");
    }

    private JsonObject classStudents(Who who, Map<String, String> p) {
        ClassRoom c = classOf(p, who);
        JsonArray records = new JsonArray();
        for (Student s : data.studentsOf(c.id)) {
            records.add(obj("ST_ID", s.id, "Class_ID", c.id, "Class", c.name, "PHOTO", s.photo(), "ST_NAME", s.name,
                    "Father_Name", s.father, "Mother_Name", s.mother, "ST_USER", s.user, "ROLL_NO", s.roll));
        }
        return list(records, "No student found in " + c.name);
    }

    private JsonObject schoolClasses(Who who) {
        List<String> ids = new ArrayList<>();
        if (TEACHERS.equals(who.role)) ids.addAll(data.classIdsOf(who.staff));
        else for (ClassRoom c : data.classes) ids.add(c.id);
        JsonArray records = new JsonArray();
        int n = 1;
        for (String id : ids) {
            ClassRoom c = data.classById(id);
            records.add(obj("CLASS", c.name, "Class_id", c.id, "CLASS_STD", c.std, "SLNO", String.valueOf(n++)));
        }
        return list(records, "No class assigned");
    }

    // ---- birthdays -----------------------------------------------------------------------

    /** Next birthday on or after today (29 February falls on 28 February in other years). */
    private static LocalDate nextBirthday(String dob, LocalDate today) {
        LocalDate birth = LocalDate.parse(dob);
        MonthDay md = MonthDay.from(birth);
        LocalDate d = md.atYear(today.getYear());
        if (d.isBefore(today)) d = md.atYear(today.getYear() + 1);
        return d;
    }

    private JsonObject studentBirthdays(Who who) {
        final LocalDate today = LocalDate.now();
        List<Student> scope = new ArrayList<>();
        if (who.student != null) scope.addAll(data.studentsOf(who.student.classId));
        else if (TEACHERS.equals(who.role)) for (String id : data.classIdsOf(who.staff)) scope.addAll(data.studentsOf(id));
        else scope.addAll(data.students);
        Collections.sort(scope, new Comparator<Student>() {
            public int compare(Student a, Student b) {
                int c = nextBirthday(a.dob, today).compareTo(nextBirthday(b.dob, today));
                return c != 0 ? c : a.name.compareTo(b.name);
            }
        });
        JsonArray records = new JsonArray();
        for (Student s : scope.subList(0, Math.min(scope.size(), data.school.birthdays_shown))) {
            LocalDate next = nextBirthday(s.dob, today);
            records.add(obj("ST_NAME", s.name, "PHOTO", s.photo(), "BD", display(LocalDate.parse(s.dob)),
                    "date1", display(next), "PMM", String.valueOf(next.getMonthValue()),
                    "PDD", String.valueOf(next.getDayOfMonth()), "Class", data.classById(s.classId).name,
                    "DaysToGo", String.valueOf(ChronoUnit.DAYS.between(today, next))));
        }
        return list(records, "No upcoming birthday");
    }

    private JsonObject staffBirthdays() {
        final LocalDate today = LocalDate.now();
        List<Staff> scope = new ArrayList<>();
        for (Staff st : data.staff) if (st.login != null) scope.add(st);
        Collections.sort(scope, new Comparator<Staff>() {
            public int compare(Staff a, Staff b) {
                int c = nextBirthday(a.dob, today).compareTo(nextBirthday(b.dob, today));
                return c != 0 ? c : a.fullName().compareTo(b.fullName());
            }
        });
        JsonArray records = new JsonArray();
        for (Staff st : scope.subList(0, Math.min(scope.size(), data.school.birthdays_shown))) {
            LocalDate next = nextBirthday(st.dob, today);
            records.add(obj("TITLE", st.title, "FNAME", st.fname, "MIDNAME", st.mname, "LSTNAME", st.lname,
                    "PHOTO", st.photo(), "BD", display(LocalDate.parse(st.dob)), "date1", display(next),
                    "PMM", String.valueOf(next.getMonthValue()), "PDD", String.valueOf(next.getDayOfMonth()),
                    "DaysToGo", String.valueOf(ChronoUnit.DAYS.between(today, next))));
        }
        return list(records, "No upcoming birthday");
    }

    // ---- timetables ----------------------------------------------------------------------

    /** Periods as {class, day, period, subject, teacher}, by day then period; class or teacher may be null = any. */
    private List<String[]> periods(String classId, Staff teacher) {
        List<String[]> out = new ArrayList<>();
        for (int day = 1; day <= 6; day++) {
            String dayKey = String.valueOf(day);
            int most = 0;
            for (Map<String, List<String>> week : data.timetable.values()) {
                if (week.containsKey(dayKey)) most = Math.max(most, week.get(dayKey).size());
            }
            for (int period = 1; period <= most; period++) {
                for (ClassRoom c : data.classes) {
                    if (classId != null && !c.id.equals(classId)) continue;
                    Map<String, List<String>> week = data.timetable.get(c.id);
                    List<String> subjects = week == null ? null : week.get(dayKey);
                    if (subjects == null || subjects.size() < period) continue;
                    String subject = subjects.get(period - 1);
                    Staff t = data.teacherOf(c.id, subject);
                    if (teacher != null && t != teacher) continue;
                    out.add(new String[]{c.id, dayKey, String.valueOf(period), subject, t == null ? "" : t.id});
                }
            }
        }
        return out;
    }

    private JsonObject classTimetable(Student s) {
        JsonArray records = new JsonArray();
        for (String[] x : periods(s.classId, null)) {
            Staff t = data.staffById(x[4]);
            records.add(obj("yrid", data.school.year_id, "classid", x[0], "day", x[1], "peroid", x[2],
                    "subjectname", data.subject(x[3]).name, "name", t == null ? "" : t.fullName()));
        }
        return list(records, "No timetable found");
    }

    private JsonArray staffPeriods(List<String[]> periods) {
        JsonArray records = new JsonArray();
        for (String[] x : periods) {
            Staff t = data.staffById(x[4]);
            boolean free = x[0].isEmpty();
            records.add(obj("YrId", data.school.year_id, "ClassId", x[0], "Day", x[1], "Peroid", x[2],
                    "SubjectID", x[3], "Name", t == null ? "" : t.fullName(), "Class", free ? "" : data.classById(x[0]).name,
                    "SubjectName", free ? "" : data.subject(x[3]).name, "FNAME", t == null ? "" : t.fname,
                    "TeacherId", t == null ? "" : t.id, "Tid", t == null ? "" : t.id));
        }
        return records;
    }

    private JsonObject teacherTimetable(Staff teacher) {
        return list(staffPeriods(periods(null, teacher)), "No record found");
    }

    /**
     * The principal's view of a teacher: every period of each school day in order, as the class-wise
     * reply has them, since the app numbers these rows by position. A free period has no class and subject.
     */
    private JsonObject teacherDayTimetable(Staff teacher) {
        List<String[]> own = periods(null, teacher);
        List<String[]> slots = new ArrayList<>();
        String slot = "";
        for (String[] x : periods(null, null)) {
            if (slot.equals(x[1] + "/" + x[2])) continue;
            slot = x[1] + "/" + x[2];
            String[] taught = {"", x[1], x[2], "", teacher.id};
            for (String[] y : own) if (y[1].equals(x[1]) && y[2].equals(x[2])) taught = y;
            slots.add(taught);
        }
        return list(own.isEmpty() ? new JsonArray() : staffPeriods(slots), "No record found");
    }

    private JsonObject classTimetableForStaff(ClassRoom c) {
        return list(staffPeriods(periods(c.id, null)), "No record found");
    }

    // ---- attendance ----------------------------------------------------------------------

    private JsonObject yearlyAttendance(Student s) {
        Map<String, JsonArray> months = new LinkedHashMap<>();
        int row = 1;
        for (LocalDate d : data.registerDays()) {
            String month = d.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            String key = month + " " + d.getYear();
            if (!months.containsKey(key)) { months.put(key, new JsonArray()); row = 1; }
            months.get(key).add(obj("STID", s.id, "Class_id", s.classId, "Attendance", SchoolData.attendanceCode(s, d),
                    "Year_id", data.school.year_id, "Date", stamp(d), "date1", display(d), "ST_Name", s.name,
                    "day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "rowNo", String.valueOf(row++), "Month", month));
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<String, JsonArray> e : months.entrySet()) {
            JsonObject o = obj("Month", e.getKey());
            o.add("attendance", e.getValue());
            records.add(o);
        }
        return list(records, "No attendance found");
    }

    private JsonObject classAttendance(Who who, Map<String, String> p) {
        ClassRoom c = classOf(p, who);
        LocalDate from = date(p, "dec_from_date", "From date"), to = date(p, "dec_to_date", "To date");
        if (from.isAfter(to)) throw new Refusal("From date is after to date");
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d : data.registerDays()) if (!d.isBefore(from) && !d.isAfter(to)) days.add(d);
        JsonArray records = new JsonArray();
        if (!days.isEmpty()) {
            for (Student s : data.studentsOf(c.id)) {
                JsonArray att = new JsonArray();
                for (LocalDate d : days) att.add(obj("Date", stamp(d), "Attendance", SchoolData.attendanceCode(s, d)));
                JsonObject o = obj("ST_ID", s.id, "ST_Name", s.name, "ROLL_NO", s.roll);
                o.add("attendance", att);
                records.add(o);
            }
        }
        return list(records, "No attendance record for this date range");
    }

    // ---- leave ---------------------------------------------------------------------------

    private JsonObject leaveApplication(Who who, Map<String, String> p) {
        String daysText = value(p, "dec_leave_day"), reason = value(p, "dec_reason"), by = value(p, "dec_submitted_by");
        if (daysText.isEmpty() || reason.isEmpty() || by.isEmpty()) throw new Refusal("Field cannot be blank");
        LocalDate from = date(p, "dec_from_date", "From date"), to = date(p, "dec_to_date", "To date");
        if (from.isAfter(to)) throw new Refusal("From date is after to date");
        double days;
        try {
            days = Double.parseDouble(daysText);
        } catch (NumberFormatException e) {
            throw new Refusal("Invalid number of days");
        }
        long span = ChronoUnit.DAYS.between(from, to) + 1;
        if (days <= 0 || days > span) throw new Refusal("Number of days must be between 1 and " + span);
        String forWhom = who.student != null ? who.student.name : who.staff.fullName();
        Map<String, String> leave = new LinkedHashMap<>();
        leave.put("username", who.login);
        leave.put("for", forWhom);
        leave.put("days", daysText);
        leave.put("from", from.toString());
        leave.put("to", to.toString());
        leave.put("reason", reason);
        leave.put("submitted_by", by);
        leaveApplications.add(leave);
        return ok("Leave application of " + forWhom + " from " + display(from) + " to " + display(to)
                + " submitted successfully");
    }

    // ---- marks and results ---------------------------------------------------------------

    private Grade gradeFor(double mark, double max) {
        double pct = max <= 0 ? 0 : mark * 100 / max;
        for (Grade g : data.school.grades) if (pct >= g.min) return g;
        return data.school.grades.get(data.school.grades.size() - 1);
    }

    private String remarkOf(String grade) {
        for (Grade g : data.school.grades) if (g.grade.equalsIgnoreCase(grade)) return g.remark;
        return "";
    }

    private JsonObject studentMarks(Student s) {
        JsonArray records = new JsonArray();
        for (Exam e : data.exams) {
            JsonArray subjects = new JsonArray();
            for (Subject sub : data.subjectsOf(s.classId, null)) {
                MarkSheet sheet = data.markSheet(e.id, s.classId, sub.id, false);
                String mark = sheet == null ? null : sheet.marks.get(s.id);
                if (mark == null || mark.isEmpty()) continue;
                boolean graded = "2".equals(sub.type);
                String grade, remark, max = graded ? "" : e.max;
                if (mark.equalsIgnoreCase("Ab.")) { grade = ""; remark = "Absent"; }
                else if (mark.equalsIgnoreCase("Ml.")) { grade = ""; remark = "Medical Leave"; }
                else if (graded) { grade = mark; remark = remarkOf(mark); }
                else {
                    Grade g = gradeFor(Double.parseDouble(mark), Double.parseDouble(e.max));
                    grade = g.grade;
                    remark = g.remark;
                }
                subjects.add(obj("MARK", mark, "MM", max, "GRADE", grade, "EXAM_ID", e.id, "SUBJECT_ID", sub.id,
                        "SUB_NAME", sub.name, "EXAMNAME", e.name, "RCM", remark, "MAXMARKS", max));
            }
            if (subjects.size() == 0) continue;
            JsonObject o = obj("EXAMNAME", e.name, "EXAM_ID", e.id, "ST_ID", s.id, "ST_NAME", s.name);
            o.add("marksdata", subjects);
            records.add(o);
        }
        return list(records, "No marks found for " + s.name);
    }

    private JsonObject reportCards(Student s) {
        JsonArray records = new JsonArray();
        LocalDate admitted = LocalDate.parse(s.doa);
        for (ReportYear y : data.school.report_years) {
            LocalDate start = LocalDate.parse(y.from);
            if (!admitted.isBefore(start.plusYears(1))) continue;
            String base = data.school.code + "_RC_" + y.yrid + "_" + s.id;
            records.add(obj("YRID", y.yrid, "FIN_YEAR", y.year, "ACADMIC_PERIOD", y.period, "ISACTIVE", "0",
                    "ISLOCKED", "1", "CREATED_DATE", stamp(start), "MODI_DATE", stamp(start.plusYears(1).minusDays(1)),
                    "FLAG", "R", "FrontSide", base + "_Front.pdf", "BackSide", base + "_Back.pdf"));
        }
        return list(records, "No result sheet found for " + s.name);
    }

    /** The file names of all report card sides, for the file server. */
    Set<String> reportCardFiles() {
        Set<String> names = new LinkedHashSet<>();
        for (Student s : data.students) {
            for (JsonElement e : reportCards(s).getAsJsonArray("records")) {
                names.add(e.getAsJsonObject().get("FrontSide").getAsString());
                names.add(e.getAsJsonObject().get("BackSide").getAsString());
            }
        }
        return names;
    }

    /** Class, subject and exam of a marks request; teachers only for a subject they teach there. */
    private Object[] markContext(Who who, Map<String, String> p, boolean needExam) {
        ClassRoom c = classOf(p, who);
        Subject sub = data.subject(value(p, "dec_subject_id"));
        if (sub == null || !data.subjectsOf(c.id, null).contains(sub)) throw new Refusal("Invalid subject");
        if (TEACHERS.equals(who.role) && data.teacherOf(c.id, sub.id) != who.staff) {
            throw new Refusal("You do not teach " + sub.name + " in " + c.name);
        }
        Exam e = null;
        if (needExam) {
            e = data.exam(value(p, "dec_exam_id"));
            if (e == null) throw new Refusal("Invalid examination");
        }
        return new Object[]{c, sub, e};
    }

    private JsonObject classSubjects(Who who, Map<String, String> p) {
        ClassRoom c = classOf(p, who);
        JsonArray records = new JsonArray();
        for (Subject s : data.subjectsOf(c.id, TEACHERS.equals(who.role) ? who.staff : null)) {
            records.add(obj("SUBJECT_ID", s.id, "SUB_NAME", s.name, "SUB_TYPE", s.type));
        }
        if (records.size() == 0) throw new Refusal("Subjects not found");
        return list(records, "");
    }

    private JsonObject subjectExams(Who who, Map<String, String> p) {
        Subject sub = (Subject) markContext(who, p, false)[1];
        JsonArray records = new JsonArray();
        for (Exam e : data.exams) {
            records.add(obj("EXAM_ID", e.id, "EXAMNAME", e.name, "MAXMARKS", "2".equals(sub.type) ? "" : e.max,
                    "FORM_STATUS", e.form));
        }
        return list(records, "Examination not found");
    }

    private JsonObject markStudents(Who who, Map<String, String> p) {
        Object[] ctx = markContext(who, p, true);
        ClassRoom c = (ClassRoom) ctx[0];
        Subject sub = (Subject) ctx[1];
        Exam e = (Exam) ctx[2];
        MarkSheet sheet = data.markSheet(e.id, c.id, sub.id, false);
        JsonArray records = new JsonArray();
        for (Student s : data.studentsOf(c.id)) {
            String mark = sheet == null ? null : sheet.marks.get(s.id);
            records.add(obj("ST_ID", s.id, "ROLL_NO", s.roll, "ST_NAME", s.name, "SUB_NAME", sub.name,
                    "MARK", mark == null ? "" : mark));
        }
        JsonObject out = list(records, "No student found in " + c.name);
        put(out, "form_status", e.form);
        put(out, "sub_type", sub.type);
        JsonArray grades = new JsonArray();
        for (Grade g : data.school.grades) grades.add(new JsonPrimitive(g.grade));
        out.add("grades", grades);
        put(out, "max_marks", "2".equals(sub.type) ? "" : e.max);
        return out;
    }

    private JsonObject saveMarks(Who who, Map<String, String> p) {
        Object[] ctx = markContext(who, p, true);
        ClassRoom c = (ClassRoom) ctx[0];
        Subject sub = (Subject) ctx[1];
        Exam e = (Exam) ctx[2];
        if ("inactive".equalsIgnoreCase(e.form)) throw new Refusal("Marks entry is closed for " + e.name);
        JsonArray entries = jsonArray(raw(p, "dec_exam_data"), "marks");
        if (entries.size() == 0) throw new Refusal("No marks to save");
        boolean graded = "2".equals(sub.type);
        double max = Double.parseDouble(e.max);
        Map<String, String> accepted = new LinkedHashMap<>();
        for (JsonElement el : entries) {
            if (!el.isJsonObject()) throw new Refusal("Invalid marks data");
            JsonObject o = el.getAsJsonObject();
            Student s = data.studentById(field(o, "ST_ID"));
            if (s == null || !s.classId.equals(c.id)) throw new Refusal("Student " + field(o, "ST_ID") + " is not in " + c.name);
            String mark = field(o, "MARK");
            if (!graded && (mark.equalsIgnoreCase("Ab.") || mark.equalsIgnoreCase("Ab"))) mark = "Ab.";
            else if (mark.equalsIgnoreCase("Ml.") || mark.equalsIgnoreCase("Ml")) mark = "Ml.";
            else if (graded) {
                String grade = null;
                for (Grade g : data.school.grades) if (g.grade.equalsIgnoreCase(mark)) grade = g.grade;
                if (grade == null && !mark.isEmpty()) throw new Refusal("Invalid grade " + mark + " for " + s.name);
                mark = grade == null ? "" : grade;
            } else if (!mark.isEmpty()) {
                double m;
                try {
                    m = Double.parseDouble(mark);
                } catch (NumberFormatException ex) {
                    throw new Refusal("Invalid mark " + mark + " for " + s.name);
                }
                if (m < 0 || m > max) throw new Refusal("Mark " + mark + " of " + s.name + " is not between 0 and " + e.max);
            }
            accepted.put(s.id, mark);
        }
        MarkSheet sheet = data.markSheet(e.id, c.id, sub.id, true);
        for (Map.Entry<String, String> a : accepted.entrySet()) {
            if (a.getValue().isEmpty()) sheet.marks.remove(a.getKey());
            else sheet.marks.put(a.getKey(), a.getValue());
        }
        return ok("Marks of " + accepted.size() + " student(s) saved for " + sub.name + ", " + e.name + " (" + c.name + ")");
    }

    // ---- fees ----------------------------------------------------------------------------

    private JsonObject fees(Student s) {
        JsonArray records = new JsonArray();
        for (Installment inst : data.fee_installments) {
            Receipt r = data.receiptOf(s, inst.name);
            JsonArray month = new JsonArray();
            for (FeeHead h : data.feeHeadsOf(s)) {
                int con = SchoolData.concession(s, h);
                month.add(obj("INST_NAME", inst.name, "PRINT_TITLE", h.title, "act_amt", String.valueOf(h.amount),
                        "Con_amt", String.valueOf(con), "amt", String.valueOf(r == null ? 0 : h.amount - con),
                        "Paymode", r == null ? "" : r.mode));
            }
            JsonObject o = obj("INST_NAME", inst.name, "Rid", r == null ? "" : r.rid,
                    "Paiddate", r == null ? "" : display(LocalDate.parse(r.date)), "Paymode", r == null ? "" : r.mode,
                    "BankName", r == null || r.bank == null ? "" : r.bank,
                    "cheque", r == null || r.cheque == null ? "" : r.cheque,
                    "duedate", display(LocalDate.parse(inst.due)), "Status", r == null ? "Unpaid" : "Paid");
            o.add("Monthdata", month);
            records.add(o);
        }
        JsonObject out = list(records, "No fee record found");
        out.add("commondata", obj("ST_NAME", s.name, "FATHER_NAME", s.father, "ADMN_NO", s.admn,
                "Class", data.classById(s.classId).name));
        return out;
    }

    /** Payments between two dates, by pay mode: Cash always, Cheque (and any other mode) when paid that way. */
    private JsonObject collection(Map<String, String> p) {
        LocalDate from = date(p, "dec_from_date", "From date"), to = date(p, "dec_to_date", "To date");
        if (from.isAfter(to)) throw new Refusal("From date is after to date");
        Map<String, Map<String, long[]>> byMode = new LinkedHashMap<>();
        byMode.put("Cash", new LinkedHashMap<String, long[]>());
        for (Receipt r : data.fee_receipts) {
            LocalDate d = LocalDate.parse(r.date);
            if (d.isBefore(from) || d.isAfter(to)) continue;
            if (!byMode.containsKey(r.mode)) byMode.put(r.mode, new LinkedHashMap<String, long[]>());
            Map<String, long[]> heads = byMode.get(r.mode);
            Student s = data.studentById(r.student);
            for (FeeHead h : data.feeHeadsOf(s)) {
                if (!heads.containsKey(h.title)) heads.put(h.title, new long[3]);
                long[] sum = heads.get(h.title);
                int con = SchoolData.concession(s, h);
                sum[0] += h.amount;
                sum[1] += con;
                sum[2] += h.amount - con;
            }
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<String, Map<String, long[]>> mode : byMode.entrySet()) {
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, long[]> h : mode.getValue().entrySet()) {
                rows.add(obj("Print_Title", h.getKey(), "Actual_Amount", String.valueOf(h.getValue()[0]),
                        "Concession_Amount", String.valueOf(h.getValue()[1]), "Paid", String.valueOf(h.getValue()[2]),
                        "Paymode", mode.getKey()));
            }
            JsonObject o = obj("Paymode", mode.getKey());
            o.add("Feedata", rows);
            records.add(o);
        }
        return ok(records.size() + " pay mode(s) from " + display(from) + " to " + display(to), records);
    }

    // ---- profiles ------------------------------------------------------------------------

    private JsonObject studentProfile(Student s) {
        ClassRoom c = data.classById(s.classId);
        JsonObject r = obj("YEAR_ID", data.school.year_id, "CLASS_ID", c.id, "Class", c.name, "ST_ID", s.id,
                "ADMN_NO", s.admn, "ST_NAME", s.name, "ST_DOB", display(LocalDate.parse(s.dob)),
                "ST_DOA", display(LocalDate.parse(s.doa)), "ST_ADDRESS", s.address, "CONTACT_PERSON", s.father,
                "CONTACT_MOBILE", s.mobile, "IS_DND_NO", "0", "CONTACT_EMAIL", s.email, "BLOOD_GROUP", s.blood,
                "RELIGION", s.religion, "GENDER", "F".equals(s.gender) ? "Female" : "Male", "NATIONALITY", "Indian",
                "ST_USER", s.user, "ST_PSWD", "", "CUST_USER", s.puser, "CUST_PSWD", "",
                "FATHER_NAME", s.father, "FATHER_PROFE", s.father_job, "FATHER_DESIG", "",
                "FATHER_RADD", s.address, "FATHER_OFFADD", "", "FATHER_MOB1", s.mobile, "FATHER_MOB2", "",
                "FATHER_EMAIL1", s.email, "FATHER_EMAIL2", "", "MOTHER_NAME", s.mother, "MOTHER_PROFE", s.mother_job,
                "MOTHER_DESIG", "", "MOTHER_RADD", s.address, "MOTHER_OFFADD", "", "MOTHER_MOB1", s.mother_mobile,
                "MOTHER_MOB2", "", "MOTHER_EMAIL1", "", "MOTHER_EMAIL2", "", "ACTIVE", "1",
                "CREATED_DATE", stamp(LocalDate.parse(s.doa)), "MODI_DATE", stamp(LocalDate.parse(s.doa)), "FLAG", "S",
                "ROLL_NO", s.roll, "PHOTO", s.photo(), "ST_TYPE", "Day Scholar", "ST_STATUS", "Active",
                "HOUSE_ID", "", "HOUSE_NAME", s.house, "VERIFIED", "1", "RELIGION_ID", "", "DateOfanniversary", "",
                "IS_NEW_ADMN", LocalDate.parse(s.doa).getYear() == LocalDate.now().getYear() ? "1" : "0",
                "CLASS_SECTION", c.section, "CLASS_NAME", c.std, "CLASS_STD", c.std, "SRNO", s.id,
                "BOARDREGNO", "", "BOARDING", "No", "Class_Slno", c.id, "Expr1", "");
        paths(r);
        JsonObject out = ok("Profile found");
        out.add("records", r);
        return out;
    }

    private JsonObject staffProfile(Staff st) {
        JsonObject r = obj("Name", st.fullName(), "Current_Address", st.address, "Parmanent_Address", st.address,
                "Dobirth", display(LocalDate.parse(st.dob)), "Gender", st.gender, "MaritialStatus", st.marital,
                "Dojoin", display(LocalDate.parse(st.doj)),
                "Doanniversary", st.anniversary == null || st.anniversary.isEmpty() ? "" : display(LocalDate.parse(st.anniversary)),
                "Mobile", st.mobile, "Mobile2", "", "Landline", data.school.phone, "Email1", st.email, "Email2", "",
                "Designation", st.designation, "Qualification", st.qualification, "Wing_Name", st.wing,
                "FatherNameHusband", st.spouse, "TeachingSubjects", data.teachingSubjects(st), "PF_NO", st.pf,
                "PAN_NO", st.pan, "BankAcNo", st.bank, "Photo", st.photo(), "DownloadFilePath", data.school.DownloadFilePath,
                "EMP_ID", st.id, "LoginID", st.login, "RoleName", st.role);
        paths(r);
        JsonObject out = ok("Profile found");
        out.add("records", r);
        return out;
    }

    // ---- assignments ---------------------------------------------------------------------

    private List<Assignment> assignmentsFor(Who who) {
        List<Assignment> shown = new ArrayList<>();
        for (Assignment a : data.assignments) {
            if (PRINCIPAL.equals(who.role)
                    || (who.staff != null && a.teacher.equals(who.staff.id))
                    || (who.student != null && a.classes.contains(who.student.classId))) {
                shown.add(a);
            }
        }
        Collections.sort(shown, new Comparator<Assignment>() {
            public int compare(Assignment a, Assignment b) { return b.created.compareTo(a.created); }
        });
        return shown;
    }

    private JsonObject myAssignments(Who who) {
        JsonArray records = new JsonArray();
        for (Assignment a : assignmentsFor(who)) {
            Staff t = data.staffById(a.teacher);
            records.add(obj("YRID", data.school.year_id, "ASSIGN_ID", a.id, "TEACHER_ID", a.teacher,
                    "ASSIGN_TITLE", a.title, "ASSIGN_FILENAME", a.file, "ASSIGN_ISNEW", a.isNew ? "1" : "0",
                    "CREATED_DATE", a.created, "MODI_DATE", display(LocalDate.parse(a.modified)), "FLAG", "A",
                    "UploadedBy", t == null ? "" : t.fullName()));
        }
        return list(records, "No assignment found");
    }

    private JsonObject classAssignments(Who who) {
        JsonArray records = new JsonArray();
        for (Assignment a : assignmentsFor(who)) {
            for (ClassRoom c : data.classes) {
                if (!a.classes.contains(c.id)) continue;
                if (who.student != null && !c.id.equals(who.student.classId)) continue;
                records.add(obj("class_name", c.name, "assign_title", a.title, "class_id", c.id, "assign_id", a.id));
            }
        }
        return list(records, "No class holds these assignments");
    }

    private JsonObject setAssignment(Who who, Map<String, String> p) {
        String id = value(p, "dec_assignment_id");
        Assignment a = null;
        for (Assignment x : data.assignments) if (x.id.equals(id)) a = x;
        if (a == null) throw new Refusal("Invalid assignment");
        if (TEACHERS.equals(who.role) && !a.teacher.equals(who.staff.id)) throw new Refusal("This assignment is not yours");
        String flag = value(p, "dec_flag");
        if (!flag.equals("1") && !flag.equals("0")) throw new Refusal("Invalid flag");
        JsonArray ids = jsonArray(raw(p, "dec_class_id"), "classes");
        if (ids.size() == 0) throw new Refusal("Please select atleast one class section.");
        List<ClassRoom> chosen = new ArrayList<>();
        for (JsonElement el : ids) {
            ClassRoom c = el.isJsonPrimitive() ? data.classById(el.getAsString()) : null;
            if (c == null) throw new Refusal("Invalid class " + el);
            if (TEACHERS.equals(who.role) && !data.classIdsOf(who.staff).contains(c.id)) {
                throw new Refusal("You are not assigned to class " + c.name);
            }
            if (!chosen.contains(c)) chosen.add(c);
        }
        List<String> names = new ArrayList<>();
        for (ClassRoom c : chosen) {
            names.add(c.name);
            if (flag.equals("1") && !a.classes.contains(c.id)) a.classes.add(c.id);
            if (flag.equals("0")) a.classes.remove(c.id);
        }
        List<String> ordered = new ArrayList<>();
        for (ClassRoom c : data.classes) if (a.classes.contains(c.id)) ordered.add(c.id);
        a.classes.clear();
        a.classes.addAll(ordered);
        a.modified = LocalDate.now().toString();
        return ok((flag.equals("1") ? "Assignment assigned to " : "Assignment removed from ") + String.join(", ", names));
    }

    private JsonObject uploadAssignment(Who who, Map<String, String> p) {
        String title = value(p, "assignment_title");
        if (title.isEmpty()) throw new Refusal("Please enter the assignment title");
        for (Assignment x : data.assignments) {
            if (x.teacher.equals(who.staff.id) && x.title.equalsIgnoreCase(title)) {
                throw new Refusal("You already have an assignment titled " + title);
            }
        }
        JsonArray images = jsonArray(raw(p, "assign_img_dtls"), "images");
        if (images.size() == 0) throw new Refusal("Please take at least one photo");
        List<byte[]> decoded = new ArrayList<>();
        for (JsonElement el : images) {
            String img = el.isJsonObject() ? field(el.getAsJsonObject(), "IMG") : "";
            if (img.isEmpty()) throw new Refusal("An image is empty");
            try {
                decoded.add(Base64.getMimeDecoder().decode(img));
            } catch (IllegalArgumentException e) {
                throw new Refusal("Invalid image data");
            }
        }
        int next = 1;
        for (Assignment x : data.assignments) next = Math.max(next, Integer.parseInt(x.id) + 1);
        List<String> files = new ArrayList<>();
        try {
            for (int i = 0; i < decoded.size(); i++) {
                String name = data.school.code + "_ASG_" + next + "_" + (i + 1) + ".jpg";
                Files.write(uploadDir.resolve(name), decoded.get(i));
                uploadedFiles.add(name);
                files.add(name);
            }
        } catch (IOException e) {
            throw new Refusal("The images could not be stored");
        }
        Assignment a = new Assignment();
        a.id = String.valueOf(next);
        a.teacher = who.staff.id;
        a.title = title;
        a.file = files.get(0);
        a.created = LocalDateTime.now().format(STAMP);
        a.modified = LocalDate.now().toString();
        a.isNew = true;
        data.assignments.add(a);
        return ok("Assignment \"" + title + "\" uploaded with " + files.size() + " image(s)");
    }

    // ---- helpers -------------------------------------------------------------------------

    static JsonObject ok(String message) {
        return status(true, message);
    }

    static JsonObject ok(String message, JsonArray records) {
        JsonObject o = ok(message);
        o.add("records", records);
        return o;
    }

    static JsonObject fail(String message) {
        return status(false, message);
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A list reply: status true also when empty, with the given message then. */
    static JsonObject list(JsonArray records, String emptyMessage) {
        return ok(records.size() == 0 ? emptyMessage : records.size() + " record(s) found", records);
    }

    /** Builds an object from key, value pairs; null values become "". */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, String value) {
        o.addProperty(key, value == null ? "" : value);
    }

    private void paths(JsonObject o) {
        put(o, "PhotoGalleryPath", data.school.PhotoGalleryPath);
        put(o, "PanelImagePath", data.school.PanelImagePath);
        put(o, "UploadedFilesPath", data.school.UploadedFilesPath);
        put(o, "WebSitePath", data.school.WebSitePath);
        put(o, "LogoforPanelsPath", data.school.LogoforPanelsPath);
        put(o, "PanelURL", data.school.PanelURL);
    }

    static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static String raw(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    /** A field of a JSON object matched without regard to case; "" when missing. */
    private static String field(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue() != null && !e.getValue().isJsonNull()) {
                return e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim() : e.getValue().toString();
            }
        }
        return "";
    }

    private static JsonArray jsonArray(String text, String what) {
        if (text.trim().isEmpty()) throw new Refusal("No " + what + " sent");
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Refusal("Invalid " + what + " data");
    }

    /** A request date as MM-dd-yyyy (class attendance) or MM/dd/yyyy (leave, fees). */
    private static LocalDate date(Map<String, String> p, String key, String label) {
        String v = value(p, key);
        if (v.isEmpty()) throw new Refusal(label + " is required");
        try {
            return LocalDate.parse(v.replace('-', '/'), US_SLASH);
        } catch (DateTimeParseException e) {
            throw new Refusal(label + " must be MM-dd-yyyy or MM/dd/yyyy");
        }
    }

    private static LocalDate next(String monthDay, LocalDate today) {
        MonthDay md = MonthDay.parse("--" + monthDay);
        LocalDate d = md.atYear(today.getYear());
        return d.isBefore(today) ? md.atYear(today.getYear() + 1) : d;
    }

    static String display(LocalDate d) { return d.format(DISPLAY); }

    static String stamp(LocalDate d) { return d.atStartOfDay().format(STAMP); }
}
