/*
 * Gson reads the reply's "records" array into Record items. The list starts empty, so a reply
 * without that key gives an empty list rather than null.
 */
package com.velrevia.deco.models.resultEntry;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Subjects of a class offered for marks entry, under "records".
 */
public class EntrySubjectList extends Response {

    @SerializedName("records")
    private List<Record> subjectList = new ArrayList<>();

    public List<Record> getSubjectList() {
        return subjectList;
    }

    public class Record {
        @SerializedName("SUBJECT_ID")
        private String subjectId;
        @SerializedName("SUB_NAME")
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
