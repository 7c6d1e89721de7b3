/*
 * Gson maps the "userType" array of the response onto a list of Record rows, each holding an
 * academic year label and its ACAD_ID, and callers walk getRecords to read both strings.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AcademicYear extends Response {

    @SerializedName("userType")
    private List<Record> records = new ArrayList<>();

    public List<Record> getRecords() {
        return records;
    }

    public class Record {
        @SerializedName("ACADEMIC_YEAR")
        private String academicYear;
        @SerializedName("ACAD_ID")
        private String acadId;

        public String getAcadId() {
            return acadId;
        }

        public String getAcademicYear() {
            return academicYear;
        }
    }
}
