/*
 * Maps the "records" array of a messages response to Record rows with an NID, message text, a
 * Ddatetime stamp and a Rec_ID, all strings.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Message extends Response {

    @SerializedName("records")
    @Expose
    public List<Record> records = new ArrayList<>();

    public List<Record> getRecords() {
        return records;
    }

    public class Record {
        @SerializedName("NID")
        @Expose
        public String nID;
        @SerializedName("Message")
        @Expose
        public String message;
        /**
         * The date and time stay as the server's text.
         */
        @SerializedName("Ddatetime")
        @Expose
        public String ddatetime;
        @SerializedName("Rec_ID")
        @Expose
        public String recID;

        public String getnID() {
            return nID;
        }

        public String getMessage() {
            return message;
        }

        public String getDdatetime() {
            return ddatetime;
        }

        public String getRecID() {
            return recID;
        }
    }
}
