/*
 * Maps the "records" array of a forgot-password response to ForgottedUser entries, and
 * getForgottedUsers returns that same public list.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForgotPassword extends Response {

    @SerializedName("records")
    public ArrayList<ForgottedUser> records = new ArrayList<>();

    public ArrayList<ForgottedUser> getForgottedUsers() {
        return records;
    }
}
