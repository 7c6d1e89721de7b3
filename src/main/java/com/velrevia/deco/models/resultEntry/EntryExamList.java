package com.velrevia.deco.models.resultEntry;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Exams of a subject offered for marks entry, under "records".
 */
public class EntryExamList extends Response {

    @SerializedName("records")
    private List<Record> examList = new ArrayList<>();

    public List<Record> getExamList() {
        return examList;
    }

    public class Record {
        @SerializedName("EXAM_ID")
        private String examId;
        @SerializedName("EXAMNAME")
        private String examName;
        /**
         * Kept as text. The mark entry screen reads it with Integer.valueOf, so a non-empty value
         * must be a whole number.
         */
        @SerializedName("MAXMARKS")
        private String maxMarks;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public String getMaxMarks() {
            return maxMarks;
        }
    }
}
