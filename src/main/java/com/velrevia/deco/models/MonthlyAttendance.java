/*
 * Maps the "userType" array to per-day Record rows holding date, weekday, remarks and present,
 * absent and leave counts, where the counts arrive as strings and the getters turn them into ints.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthlyAttendance extends Response {

    @SerializedName("userType")
    private List<Record> records = new ArrayList<>();

    public List<Record> getRecords() {
        return records;
    }

    public class Record {
        @SerializedName("DATE_FROM")
        private String date;
        @SerializedName("DAY")
        private String day;
        @SerializedName("REMARKS")
        private String remarks;
        /**
         * This value is parsed only when getPresentDays is called.
         */
        @SerializedName("PRESENT_DAYS")
        private String presentDays;
        @SerializedName("ABSENT_DAYS")
        private String absentDays;
        @SerializedName("LEAVE_DAYS")
        private String leaveDays;

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Returns 0 when StringUtils.isEmpty reports the text empty and otherwise parses it, so
         * "12" gives 12 while "12.5" or "n/a" throws NumberFormatException; getAbsentDays and
         * getLeaveDays follow the same rule.
         */
        public int getPresentDays() {
            return StringUtils.isEmpty(presentDays) ? 0 : Integer.valueOf(presentDays);
        }

        public int getAbsentDays() {
            return StringUtils.isEmpty(absentDays) ? 0 : Integer.valueOf(absentDays);
        }

        public int getLeaveDays() {
            return StringUtils.isEmpty(leaveDays) ? 0 : Integer.valueOf(leaveDays);
        }
    }

}
