/*
 * Maps the "records" array to Record rows of employee id and name.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrincipleTeacherListForTT extends Response {
    /**
     * This starts as null, so getRecords returns null when the key is absent and callers must
     * check before iterating.
     */
    @SerializedName("records")
    public List<Record> records = null;

    public List<Record> getRecords() {
        return records;
    }

    public class Record {
        @SerializedName("EMP_ID")
        public String empid;

        @SerializedName("Name")
        public String name;

        public String getEmpid() {
            return empid;
        }

        public String getName() {
            return name;
        }
    }
}
