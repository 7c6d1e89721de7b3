/*
 * Maps the "userType" array to Record rows pairing an ATTENDANCE_TYPE label with the
 * ATTEND_DAY_COUNT value.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttendanceType extends Response {

    @SerializedName("userType")
    private List<Record> records = new ArrayList<>();

    public List<Record> getRecords() {
        return records;
    }

    public class Record {
        /**
         * getId returns this field, so the value read as the id comes from the ATTEND_DAY_COUNT
         * key.
         */
        @SerializedName("ATTEND_DAY_COUNT")
        private String id;
        @SerializedName("ATTENDANCE_TYPE")
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

}
