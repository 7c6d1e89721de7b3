/*
 * Models a reply whose "records" array Gson decodes into Mates entries, each holding a name, a
 * photo, a current address and a login id; getMatesList() returns that list.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeacherMates extends Response {
    @SerializedName("records")
    @Expose
    public List<Mates> matesList = new ArrayList<>();

    public List<Mates> getMatesList() {
        return matesList;
    }

    public class Mates {
        @SerializedName("Name")
        @Expose
        public String name;
        @SerializedName("Photo")
        @Expose
        public String photo;
        @SerializedName("Current_Address")
        @Expose
        public String currentAddress;
        /**
         * The JSON key LoginID lands in mUsername and is read through getUsername().
         */
        @SerializedName("LoginID")
        @Expose
        public String mUsername;

        public String getName() {
            return name;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUsername() {
            return mUsername;
        }
    }
}
