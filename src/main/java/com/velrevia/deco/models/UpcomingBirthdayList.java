/*
 * Decodes a "records" array of upcoming student birthdays into StudentBirthday objects holding the
 * name, photo, class text and date-related strings as received.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpcomingBirthdayList extends Response {

    /**
     * Starts as an empty list, so iterating a constructed instance before it is filled yields no
     * items instead of throwing.
     */
    @SerializedName("records")
    private List<StudentBirthday> records = new ArrayList<>();

    public List<StudentBirthday> getRecords() {
        return records;
    }

    public class StudentBirthday {

        @SerializedName("ST_NAME")
        private String sTNAME;
        @SerializedName("PHOTO")
        private String pHOTO;
        @SerializedName("BD")
        private String bD;
        @SerializedName("date1")
        private String date1;
        /**
         * PMM and PDD are mapped one-to-one and are not combined or parsed into a date here;
         * callers that sort or group by them must convert the text themselves.
         */
        @SerializedName("PMM")
        private String pMM;
        @SerializedName("PDD")
        private String pDD;
        @SerializedName("Class")
        private String classSection;

        public String getsTNAME() {
            return sTNAME;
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

        public String getClassSection() {
            return classSection;
        }
    }


}
