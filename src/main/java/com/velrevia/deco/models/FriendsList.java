/*
 * Maps the "records" array to Friend rows holding a student name, both parents' names and a photo
 * string.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FriendsList extends Response {

    @SerializedName("records")
    private List<Friend> friendsList = new ArrayList<>();

    public List<Friend> getFriendsList() {
        return friendsList;
    }

    /**
     * The fields are public as well as exposed by getters, so callers may read or overwrite them
     * directly, and the getters add no checks.
     */
    public class Friend {
        @SerializedName("ST_NAME")
        public String name;

        @SerializedName("FATHER_NAME")
        public String fatherName;

        @SerializedName("MOTHER_NAME")
        public String motherName;

        @SerializedName("PHOTO")
        public String photo;

        public String getName() {
            return name;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
