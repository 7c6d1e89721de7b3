package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every reply: "status" tells whether the call succeeded and "message" carries the text
 * to show when it did not.
 */
public class Response {

    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public Response() {
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
