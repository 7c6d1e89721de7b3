/*
 * Maps the "userType" array of an attendance response to Record rows of four counts, total
 * strength, present, absent and leave, all kept as strings exactly as sent.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStats extends Response {

    @SerializedName("userType")
    private List<Record> records = new ArrayList<>();

    public List<Record> getRecords() {
        return records;
    }

    /**
     * The counts stay strings, so callers that do arithmetic must parse them, and a missing key
     * leaves the matching getter returning null.
     */
    public class Record {
        @SerializedName("TOTAL_STRENGTH")
        private String totalStrength;
        @SerializedName("PRESENT")
        private String present;
        @SerializedName("ABSENT")
        private String absent;
        @SerializedName("LEAVE")
        private String leave;

        public String getTotalStrength() {
            return totalStrength;
        }

        public String getPresent() {
            return present;
        }

        public String getAbsent() {
            return absent;
        }

        public String getLeave() {
            return leave;
        }
    }

}
