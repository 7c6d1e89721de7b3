/*
 * Models a reply listing assignments. Each Record holds ten strings taken straight from keys such
 * as "YRID", "ASSIGN_ID", "TEACHER_ID", "ASSIGN_TITLE", "ASSIGN_FILENAME", "ASSIGN_ISNEW" and
 * "UploadedBy".
 */
package com.velrevia.deco.models.assignments;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

public class TeacherAssignmentList extends Response {
    /**
     * Public and initialised to an empty list. getAssignmentList returns this same list object, so
     * changes made through it show up here.
     */
    @SerializedName("records")
    public List<Record> assignmentList = new ArrayList<>();

    public List<Record> getAssignmentList() {
        return assignmentList;
    }

    public class Record {
        @SerializedName("YRID")
        public String yrId;
        @SerializedName("ASSIGN_ID")
        public String assignId;
        @SerializedName("TEACHER_ID")
        public String teacherId;
        @SerializedName("ASSIGN_TITLE")
        public String assignTitle;
        @SerializedName("ASSIGN_FILENAME")
        public String assignFileName;
        /**
         * Kept as the raw string from the reply, not a boolean, so callers compare its text.
         */
        @SerializedName("ASSIGN_ISNEW")
        public String assignIsNew;
        @SerializedName("CREATED_DATE")
        public String cREATEDDATE;
        @SerializedName("MODI_DATE")
        public String mODIDATE;
        @SerializedName("FLAG")
        public String flag;
        /**
         * Unlike the other fields, this name starts with a capital letter; getUploadedBy reads it.
         */
        @SerializedName("UploadedBy")
        public String UploadedBy;

        public String getYrId() {
            return yrId;
        }

        public String getAssignId() {
            return assignId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getAssignTitle() {
            return assignTitle;
        }

        public String getAssignFileName() {
            return assignFileName;
        }

        public String getAssignIsNew() {
            return assignIsNew;
        }

        public String getcREATEDDATE() {
            return cREATEDDATE;
        }

        public String getmODIDATE() {
            return mODIDATE;
        }

        public String getFlag() {
            return flag;
        }

        public String getUploadedBy() {
            return UploadedBy;
        }
    }
}
