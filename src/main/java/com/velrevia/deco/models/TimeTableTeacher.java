/*
 * Decodes a teacher's timetable from a "records" array into DayTimetable entries, one per slot,
 * carrying class, subject and teacher ids and names as Strings. This DayTimetable is a separate
 * type from TimeTable.DayTimetable, with mixed-case keys and extra fields.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimeTableTeacher extends Response {

    /**
     * getTimetableList returns this list itself, not a copy, so any change a caller makes is seen
     * by every other holder of this object.
     */
    @SerializedName("records")
    private List<DayTimetable> timetableList = new ArrayList<>();

    public List<DayTimetable> getTimetableList() {
        return timetableList;
    }

    public class DayTimetable {

        @Expose
        @SerializedName("YrId")
        public String yrId;
        @Expose
        @SerializedName("ClassId")
        public String classId;
        @Expose
        @SerializedName("Day")
        public String day;
        @Expose
        @SerializedName("Peroid")
        public String peroid;
        @Expose
        @SerializedName("SubjectID")
        public String subjectID;
        @Expose
        @SerializedName("Name")
        public String name;
        /**
         * Named cClass because class is a Java keyword; the JSON key is "Class".
         */
        @Expose
        @SerializedName("Class")
        public String cClass;
        @Expose
        @SerializedName("SubjectName")
        public String subjectName;
        @Expose
        @SerializedName("FNAME")
        public String fNAME;
        /**
         * TeacherId and Tid are two distinct keys mapped to separate fields; nothing here relates
         * them, so each must be read under the name the server uses.
         */
        @Expose
        @SerializedName("TeacherId")
        public String teacherId;
        @Expose
        @SerializedName("Tid")
        public String tid;

        public String getYrId() {
            return yrId;
        }

        public String getTid() {
            return tid;
        }

        public String getClassId() {
            return classId;
        }

        public String getDay() {
            return day;
        }

        public String getPeroid() {
            return peroid;
        }

        public String getSubjectID() {
            return subjectID;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getcClass() {
            return cClass;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getfNAME() {
            return fNAME;
        }

        public String getName() {
            return name;
        }
    }


}
