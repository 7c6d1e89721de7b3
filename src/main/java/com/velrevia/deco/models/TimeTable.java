/*
 * Decodes a class timetable: the "records" array becomes DayTimetable entries, each one slot
 * giving day, period, subject name and name as Strings, plus year and class ids.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimeTable extends Response {

    @SerializedName("records")
    private List<DayTimetable> timetableList = new ArrayList<>();

    public List<DayTimetable> getTimetableList() {
        return timetableList;
    }

    public class DayTimetable {

        /**
         * Keys here are all lowercase, unlike the mixed-case keys in TimeTableTeacher; Gson
         * matches keys case-sensitively, so the two classes cannot decode the same JSON.
         */
        @SerializedName("yrid")
        private String yrid;
        @SerializedName("classid")
        private String classid;
        @SerializedName("day")
        private String day;
        @SerializedName("peroid")
        private String peroid;
        @SerializedName("subjectname")
        private String subjectname;
        @SerializedName("name")
        private String name;

        public String getYrid() {
            return yrid;
        }

        public String getClassid() {
            return classid;
        }

        public String getDay() {
            return day;
        }

        public String getPeroid() {
            return peroid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getName() {
            return name;
        }
    }


}
