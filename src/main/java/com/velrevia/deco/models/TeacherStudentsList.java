/*
 * Decodes a list response whose "records" array holds one object per student; Gson maps each
 * object into a TeacherStudents with String fields for ids, class, photo, names and user name.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeacherStudentsList extends Response {

    /**
     * Public and set to an empty ArrayList, so an instance built through its constructor reads as
     * empty rather than null until it is filled; callers may also replace or edit the list
     * directly.
     */
    @Expose
    @SerializedName("records")
    public List<TeacherStudents> teacherStudentsList = new ArrayList<>();

    public List<TeacherStudents> getTeacherStudentsList() {
        return teacherStudentsList;
    }

    public class TeacherStudents {

        @Expose
        @SerializedName("ST_ID")
        public String sTID;
        @Expose
        @SerializedName("Class_ID")
        public String classID;
        /**
         * Named cClass because class is a Java keyword; the annotation supplies the JSON key
         * "Class".
         */
        @Expose
        @SerializedName("Class")
        public String cClass;
        @Expose
        @SerializedName("PHOTO")
        public String pHOTO;
        @Expose
        @SerializedName("ST_NAME")
        public String sTNAME;
        @Expose
        @SerializedName("Father_Name")
        public String fatherName;
        @Expose
        @SerializedName("Mother_Name")
        public String motherName;
        @Expose
        @SerializedName("ST_USER")
        public String userName;

        public String getsTID() {
            return sTID;
        }

        public String getClassID() {
            return classID;
        }

        public String getcClass() {
            return cClass;
        }

        public String getpHOTO() {
            return pHOTO;
        }

        public String getsTNAME() {
            return sTNAME;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
