/*
 * Models a reply that lists students: Gson decodes the array under the JSON key "userType" into
 * Record objects, and getStudentsList() returns that list. Each Record carries identifiers, class,
 * section, name and a STATUS value that callers can overwrite with setAttendanceStatus.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Students extends Response {
    /**
     * The list is read from "userType", not from "records" as in the sibling models. If that key
     * changes, decoding silently leaves an empty list.
     */
    @SerializedName("userType")
    private List<Record> records = new ArrayList<>();

    public List<Record> getStudentsList() {
        return records;
    }

    public class Record {
        @SerializedName("STUDENT_ID")
        private String studentId;
        @SerializedName("ADMISSION_NO")
        private String admissionNo;
        @SerializedName("ROLL_NO")
        private String rollNo;
        @SerializedName("CLASS_NAME")
        private String className;
        @SerializedName("SECTION_NAME")
        private String sectionName;
        @SerializedName("STATUS")
        private String attendanceStatus;
        @SerializedName("STUDENT_NAME")
        private String studentName;

        public String getStudentId() {
            return studentId;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public String getRollNo() {
            return rollNo;
        }

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getAttendanceStatus() {
            return attendanceStatus;
        }

        public String getStudentName() {
            return studentName;
        }

        /**
         * This is the only setter in the class. It changes just this object's field, and nothing
         * in this file sends the new value anywhere.
         */
        public void setAttendanceStatus(String attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }
    }
}
