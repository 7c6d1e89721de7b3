/*
 * Decodes a "records" array of upcoming activities into Record objects. Each Record holds year,
 * group, activity and class ids, a title and name, a day type and two date strings, all kept as
 * raw text.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpcomingActivity extends Response {

    @SerializedName("records")
    private List<Record> recordList = new ArrayList<>();

    public List<Record> getRecordList() {
        return recordList;
    }

    public class Record {

        /**
         * Field names are the JSON keys with underscores dropped and a lowercase first letter, and
         * the getters keep that form (getyRID, getaCTIVITYID).
         */
        @SerializedName("YRID")
        private String yRID;
        @SerializedName("GROUP_ID")
        private String gROUPID;
        @SerializedName("ACTIVITY_ID")
        private String aCTIVITYID;
        @SerializedName("ACTIVITY_TITLE")
        private String aCTIVITYTITLE;
        @SerializedName("ACTIVITY_NAME")
        private String aCTIVITYNAME;
        @SerializedName("DATE")
        private String dATE;
        @SerializedName("DAY_TYPE")
        private String dAYTYPE;
        @SerializedName("CLASS_ID")
        private String cLASSID;
        /**
         * The leading underscore is needed because class is a Java keyword; the annotation maps
         * the JSON key "Class".
         */
        @SerializedName("Class")
        private String _class;
        /**
         * DATE and date1 are separate keys kept side by side; neither is parsed here.
         */
        @SerializedName("date1")
        private String date1;

        public String getyRID() {
            return yRID;
        }

        public String getgROUPID() {
            return gROUPID;
        }

        public String getaCTIVITYID() {
            return aCTIVITYID;
        }

        public String getaCTIVITYTITLE() {
            return aCTIVITYTITLE;
        }

        public String getaCTIVITYNAME() {
            return aCTIVITYNAME;
        }

        public String getdATE() {
            return dATE;
        }

        public String getdAYTYPE() {
            return dAYTYPE;
        }

        public String getcLASSID() {
            return cLASSID;
        }

        public String get_class() {
            return _class;
        }

        public String getDate1() {
            return date1;
        }
    }


}
