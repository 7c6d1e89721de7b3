/*
 * Models a reply whose "records" array Gson decodes into Record entries, each holding a title,
 * name parts, a photo value and the strings under BD, date1, PMM and PDD, all kept as sent.
 * getRecords() returns the live list, which is empty when the key is absent; nothing here formats
 * or sorts the entries.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeacherBirthdayList extends Response {
    @SerializedName("records")
    private List<Record> records = new ArrayList<>();

    public List<Record> getRecords() {
        return records;
    }

    public class Record {
        @SerializedName("TITLE")
        public String tITLE;
        @SerializedName("FNAME")
        public String fNAME;
        @SerializedName("MIDNAME")
        public String mIDNAME;
        @SerializedName("LSTNAME")
        public String lSTNAME;
        @SerializedName("PHOTO")
        public String pHOTO;
        /**
         * BD, date1, PMM and PDD are separate String fields, and none is parsed or derived from
         * another, so any ordering or display logic works on the raw text.
         */
        @SerializedName("BD")
        public String bD;
        @SerializedName("date1")
        public String date1;
        @SerializedName("PMM")
        public String pMM;
        @SerializedName("PDD")
        public String pDD;

        public String gettITLE() {
            return tITLE;
        }

        public String getfNAME() {
            return fNAME;
        }

        public String getmIDNAME() {
            return mIDNAME;
        }

        public String getlSTNAME() {
            return lSTNAME;
        }

        public String getpHOTO() {
            return pHOTO;
        }

        public String getbD() {
            return bD;
        }

        public String getDate1() {
            return date1;
        }

        public String getpMM() {
            return pMM;
        }

        public String getpDD() {
            return pDD;
        }
    }
}
