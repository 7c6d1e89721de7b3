/*
 * Maps the "records" array to class rows, and Gson fills each row's class name and id from
 * whichever accepted key spelling the server uses.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassSection extends Response {

    @SerializedName("records")
    private List<Record> records = new ArrayList<>();

    public List<Record> getClassSectionList() {
        return records;
    }

    public class Record {
        /**
         * Gson accepts "classses", "class" or "CLASS" here, and if more than one appears in a row
         * the last one read wins; getcClass exposes the result.
         */
        @SerializedName(value = "classses", alternate = {"class", "CLASS"})
        private String classses;
        @SerializedName(value = "classId", alternate = {"ClassId", "Class_id"})
        private String classId;
        @SerializedName("CLASS_STD")
        private String classStd;
        @SerializedName("SLNO")
        private String slNo;

        public String getcClass() {
            return classses;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassStd() {
            return classStd;
        }

        public String getSlNo() {
            return slNo;
        }
    }

}
