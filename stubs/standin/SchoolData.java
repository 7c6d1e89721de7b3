/*
 * Stand-in for the school's server, for local runs and tests.
 * The school's data as read from school.json, plus the lookups the replies need.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Field names follow the keys of school.json. Lists are mutable: requests that store things change them. */
final class SchoolData {

    static final class School {
        String code, name, address, phone;
        String DownloadFilePath, LessonPlanFilePath, PhotoGalleryPath, PanelImagePath, PanelURL,
                UploadedFilesPath, WebSitePath, LogoforPanelsPath;
        String year_id, year, attendance_from, attendance_to;
        List<String> holidays = new ArrayList<>();
        int birthdays_shown = 5;
        List<Grade> grades = new ArrayList<>();
        List<ReportYear> report_years = new ArrayList<>();
    }

    static final class Grade { String grade, remark; int min; }

    static final class ReportYear { String yrid, year, period, from; }

    static final class ClassRoom { String id, name, std, section; }

    static final class Subject { String id, name, type; }

    static final class Exam { String id, name, max, form; }

    static final class Staff {
        String id, login, password, role, title, fname, mname, lname, gender, dob, doj, marital, spouse,
                anniversary, mobile, email, designation, qualification, wing, subjects, address, pf, pan, bank;
        boolean management;

        String fullName() { return join(title, fname, mname, lname); }

        String shortName() { return join(fname, mname, lname); }

        String photo() { return "EMP_" + id + ".png"; }

        boolean isTeacher() { return "Teachers".equals(role); }
    }

    static final class Teaching { String classId, subject, teacher; }

    static final class Student {
        String id, roll, admn, name, gender, dob, doa, blood, religion, house, father, father_job, mother,
                mother_job, mobile, mother_mobile, email, address, user, password, puser, ppassword, photo;
        String classId;
        int tuition_concession;
        List<String> absent = new ArrayList<>(), leave = new ArrayList<>();

        String photo() { return photo != null ? photo : "ST_" + id + ".png"; }
    }

    static final class MarkSheet { String exam, classId, subject; Map<String, String> marks = new LinkedHashMap<>(); }

    static final class Syllabus { String std, title, file; }

    static final class Installment { String name, due; }

    static final class FeeHead { String title; int amount; }

    static final class Receipt { String rid, student, inst, date, mode, bank, cheque; }

    static final class Notice { String id, date, audience, heading, text, file; Boolean active; }

    static final class Thought { String id, text, by, entered_by; Boolean active; }

    static final class MessageItem { String id, to, datetime, text; }

    static final class Question {
        String id, by, to, date, question;
        List<Reply> replies = new ArrayList<>();
    }

    static final class Reply { String by, date, text; }

    static final class Activity {
        String id, group, title, name, date, day_type;
        List<String> classes = new ArrayList<>();
    }

    static final class Assignment {
        String id, teacher, title, file, created, modified;
        List<String> classes = new ArrayList<>();
        boolean isNew;
    }

    School school;
    List<ClassRoom> classes = new ArrayList<>();
    List<Subject> subjects = new ArrayList<>();
    List<Exam> exams = new ArrayList<>();
    List<Staff> staff = new ArrayList<>();
    List<Teaching> teaching = new ArrayList<>();
    Map<String, Map<String, List<String>>> timetable = new LinkedHashMap<>();
    List<Student> students = new ArrayList<>();
    List<MarkSheet> marks = new ArrayList<>();
    List<Syllabus> syllabus = new ArrayList<>();
    List<Installment> fee_installments = new ArrayList<>();
    Map<String, List<FeeHead>> fee_heads = new LinkedHashMap<>();
    List<Receipt> fee_receipts = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Thought> thoughts = new ArrayList<>();
    List<MessageItem> messages = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Assignment> assignments = new ArrayList<>();

    /** Reads the file; "class" keys are renamed because class is a Java keyword. */
    static SchoolData load(Path file, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("\"class\":", "\"classId\":")
                .replace("http://localhost:" + StandInServer.PORT, baseUrl);
        try (Reader reader = new InputStreamReader(new java.io.ByteArrayInputStream(
                text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)) {
            SchoolData data = new Gson().fromJson(reader, SchoolData.class);
            if (data == null || data.school == null || data.school.code == null) {
                throw new IOException("no school in " + file);
            }
            return data;
        } catch (JsonParseException e) {
            throw new IOException(file + " is not valid: " + e.getMessage(), e);
        }
    }

    // ---- lookups -------------------------------------------------------------------------

    ClassRoom classById(String id) {
        for (ClassRoom c : classes) if (c.id.equals(trim(id))) return c;
        return null;
    }

    Subject subject(String id) {
        for (Subject s : subjects) if (s.id.equals(trim(id))) return s;
        return null;
    }

    Exam exam(String id) {
        for (Exam e : exams) if (e.id.equals(trim(id))) return e;
        return null;
    }

    Staff staffById(String id) {
        for (Staff s : staff) if (s.id.equalsIgnoreCase(trim(id))) return s;
        return null;
    }

    Staff staffByLogin(String login) {
        for (Staff s : staff) if (s.login != null && s.login.equalsIgnoreCase(trim(login))) return s;
        return null;
    }

    Student studentById(String id) {
        for (Student s : students) if (s.id.equals(trim(id))) return s;
        return null;
    }

    List<Student> studentsOf(String classId) {
        List<Student> list = new ArrayList<>();
        for (Student s : students) if (s.classId.equals(classId)) list.add(s);
        return list;
    }

    /** The teacher of a subject in a class, or null. */
    Staff teacherOf(String classId, String subjectId) {
        for (Teaching t : teaching) {
            if (t.classId.equals(classId) && t.subject.equals(subjectId)) return staffById(t.teacher);
        }
        return null;
    }

    /** Class ids a teacher teaches, in class order. */
    List<String> classIdsOf(Staff teacher) {
        Set<String> ids = new LinkedHashSet<>();
        for (ClassRoom c : classes) {
            for (Teaching t : teaching) if (t.classId.equals(c.id) && t.teacher.equals(teacher.id)) ids.add(c.id);
        }
        return new ArrayList<>(ids);
    }

    /** Subjects of a class in subject order; only those the given teacher teaches when teacher is not null. */
    List<Subject> subjectsOf(String classId, Staff teacher) {
        List<Subject> list = new ArrayList<>();
        for (Subject s : subjects) {
            for (Teaching t : teaching) {
                if (t.classId.equals(classId) && t.subject.equals(s.id)
                        && (teacher == null || t.teacher.equals(teacher.id))) {
                    list.add(s);
                    break;
                }
            }
        }
        return list;
    }

    /** Subject names a staff member teaches, e.g. "English" or "Social Studies, Art Education". */
    String teachingSubjects(Staff member) {
        Set<String> names = new LinkedHashSet<>();
        for (Subject s : subjects) {
            for (Teaching t : teaching) if (t.teacher.equals(member.id) && t.subject.equals(s.id)) names.add(s.name);
        }
        if (names.isEmpty()) return member.subjects == null ? "" : member.subjects;
        return String.join(", ", names);
    }

    MarkSheet markSheet(String examId, String classId, String subjectId, boolean create) {
        for (MarkSheet m : marks) {
            if (m.exam.equals(examId) && m.classId.equals(classId) && m.subject.equals(subjectId)) return m;
        }
        if (!create) return null;
        MarkSheet m = new MarkSheet();
        m.exam = examId;
        m.classId = classId;
        m.subject = subjectId;
        marks.add(m);
        return m;
    }

    /** Days of the attendance register: Monday to Saturday, holidays left out. */
    List<LocalDate> registerDays() {
        List<LocalDate> days = new ArrayList<>();
        LocalDate day = LocalDate.parse(school.attendance_from);
        LocalDate last = LocalDate.parse(school.attendance_to);
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SUNDAY && !school.holidays.contains(day.toString())) days.add(day);
        }
        return days;
    }

    /** "1" present, "2" absent, "3" leave. */
    static String attendanceCode(Student s, LocalDate day) {
        String d = day.toString();
        if (s.absent.contains(d)) return "2";
        if (s.leave.contains(d)) return "3";
        return "1";
    }

    List<FeeHead> feeHeadsOf(Student s) {
        List<FeeHead> heads = fee_heads.get(classById(s.classId).std);
        return heads == null ? Collections.<FeeHead>emptyList() : heads;
    }

    Receipt receiptOf(Student s, String installment) {
        for (Receipt r : fee_receipts) if (r.student.equals(s.id) && r.inst.equals(installment)) return r;
        return null;
    }

    static int concession(Student s, FeeHead head) {
        return "Tuition Fee".equals(head.title) ? head.amount * s.tuition_concession / 100 : 0;
    }

    static String trim(String s) { return s == null ? "" : s.trim(); }

    static String join(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p != null && !p.trim().isEmpty()) {
                if (b.length() > 0) b.append(' ');
                b.append(p.trim());
            }
        }
        return b.toString();
    }
}
