/*
 * Decodes a year of attendance as two levels: the "records" array holds one Record per month, and
 * each Record's "attendance" array holds MonthlyAttendance rows for that month. Every value,
 * including the attendance mark, row number and dates, stays a String.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class YearlyAttendance extends Response {

    @SerializedName("records")
    private List<Record> recordsList = new ArrayList<>();

    public List<Record> getRecordsList() {
        return recordsList;
    }

    /**
     * Month is carried both here and on each MonthlyAttendance row; the two come from separate
     * JSON keys, and nothing here checks that they agree.
     */
    public class Record {

        @SerializedName("Month")
        private String month;
        @SerializedName("attendance")
        private List<MonthlyAttendance> monthlyAttendanceList = new ArrayList<>();

        public String getMonth() {
            return month;
        }

        public List<MonthlyAttendance> getMonthlyAttendanceList() {
            return monthlyAttendanceList;
        }
    }

    /**
     * Declared at the YearlyAttendance level rather than inside Record, though its instances are
     * reached only through Record's list.
     */
    public class MonthlyAttendance {

        @SerializedName("STID")
        private String sTID;
        @SerializedName("Class_id")
        private String classId;
        @SerializedName("Attendance")
        private String attendance;
        @SerializedName("Year_id")
        private String yearId;
        @SerializedName("Date")
        private String date;
        @SerializedName("date1")
        private String date1;
        @SerializedName("ST_Name")
        private String sTName;
        @SerializedName("day")
        private String day;
        /**
         * rowNo is text, so sorting rows by it as strings puts "10" before "2"; convert it to a
         * number before ordering.
         */
        @SerializedName("rowNo")
        private String rowNo;
        @SerializedName("Month")
        private String month;

        public String getYearId() {
            return yearId;
        }

        public String getClassId() {
            return classId;
        }

        public String getsTID() {
            return sTID;
        }

        public String getDate() {
            return date;
        }

        public String getAttendance() {
            return attendance;
        }

        public String getsTName() {
            return sTName;
        }

        public String getDate1() {
            return date1;
        }

        public String getDay() {
            return day;
        }

        public String getRowNo() {
            return rowNo;
        }

        public String getMonth() {
            return month;
        }
    }


}
