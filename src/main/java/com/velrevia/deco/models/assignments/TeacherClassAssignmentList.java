/*
 * Models a reply of class name and assignment title pairs, one Record per pair under "records".
 * The list starts empty and is read only through getClassAssignment, which returns the list
 * itself.
 */
package com.velrevia.deco.models.assignments;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassAssignmentList extends Response {
    @SerializedName("records")
    private List<Record> classAssignment = new ArrayList<>();

    public List<Record> getClassAssignment() {
        return classAssignment;
    }

    public class Record {
        @SerializedName("class_name")
        private String className;

        @SerializedName("assign_title")
        private String assignTitle;

        public String getClassName() {
            return className;
        }

        public String getAssignTitle() {
            return assignTitle;
        }
    }
}
