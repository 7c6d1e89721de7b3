/*
 * Maps the "userType" array to ExamSchedule rows, each giving an exam description and the from and
 * to dates as text.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExamScheduleList extends Response {

    @SerializedName("userType")
    private List<ExamSchedule> examScheduleList = new ArrayList<>();

    public List<ExamSchedule> getExamScheduleList() {
        return examScheduleList;
    }

    /**
     * The getters rename the fields: getDescription reads EXAM_DESC, getFromDate reads
     * EXAM_DATE_FROM and getToDate reads EXAM_DATE_TO.
     */
    public class ExamSchedule {
        @SerializedName("EXAM_DESC")
        private String desc;
        @SerializedName("EXAM_DATE_FROM")
        private String from;
        @SerializedName("EXAM_DATE_TO")
        private String to;

        public String getDescription() {
            return desc;
        }

        public String getFromDate() {
            return from;
        }

        public String getToDate() {
            return to;
        }
    }
}
