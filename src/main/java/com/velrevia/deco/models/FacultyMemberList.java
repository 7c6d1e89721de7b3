/*
 * Maps the "records" array to FacultyMember rows, where each row keeps the title and three name
 * parts separately, plus a PHOTO string and a single TeachingSubjects string, so callers join the
 * names themselves.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FacultyMemberList extends Response {

    @SerializedName("records")
    private List<FacultyMember> teacherList = new ArrayList<>();

    public List<FacultyMember> getFacultyList() {
        return teacherList;
    }

    public class FacultyMember {
        @SerializedName("TITLE")
        private String title;
        @SerializedName("FNAME")
        private String firstName;
        /**
         * When a row has no MIDNAME, getMidName returns null, and a caller joining the name parts
         * must skip it.
         */
        @SerializedName("MIDNAME")
        private String midName;
        @SerializedName("LSTNAME")
        private String lastName;
        @SerializedName("PHOTO")
        private String photo;
        /**
         * The subjects arrive as one string, not a list.
         */
        @SerializedName("TeachingSubjects")
        private String teachingSubjects;

        public String getTitle() {
            return title;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getMidName() {
            return midName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTeachingSubjects() {
            return teachingSubjects;
        }
    }

}
