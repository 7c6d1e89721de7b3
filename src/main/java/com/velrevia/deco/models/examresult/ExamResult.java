/*
 * Models an exam result reply as a list of Records. Each Record holds ten strings mapped from keys
 * such as "YRID", "FIN_YEAR", "ACADMIC_PERIOD", "ISACTIVE", "ISLOCKED", "FLAG", "FrontSide" and
 * "BackSide", all kept as text.
 */
package com.velrevia.deco.models.examresult;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

public class ExamResult extends Response {
    @SerializedName("records")
    private List<Record> recordList = new ArrayList<>();

    /**
     * Returns the field's own list, not a copy, so edits made by callers change this object's
     * data.
     */
    public List<Record> getExamList() {
        return recordList;
    }

    public class Record {
        @SerializedName("YRID")
        private String yRID;

        @SerializedName("FIN_YEAR")
        private String fINYEAR;

        @SerializedName("ACADMIC_PERIOD")
        private String aCADMICPERIOD;

        /**
         * The "ISACTIVE" and "ISLOCKED" markers arrive as strings, not booleans, so any test on
         * them compares text.
         */
        @SerializedName("ISACTIVE")
        private String iSACTIVE;

        @SerializedName("ISLOCKED")
        private String iSLOCKED;

        @SerializedName("CREATED_DATE")
        private String cREATEDDATE;

        @SerializedName("MODI_DATE")
        private String mODIDATE;

        @SerializedName("FLAG")
        private String fLAG;

        /**
         * Read through getFrontSide and getBackSide with no processing of the values.
         */
        @SerializedName("FrontSide")
        private String frontSide;

        @SerializedName("BackSide")
        private String backSide;

        public String getyRID() {
            return yRID;
        }

        public String getfINYEAR() {
            return fINYEAR;
        }

        public String getaCADMICPERIOD() {
            return aCADMICPERIOD;
        }

        public String getiSACTIVE() {
            return iSACTIVE;
        }

        public String getiSLOCKED() {
            return iSLOCKED;
        }

        public String getcREATEDDATE() {
            return cREATEDDATE;
        }

        public String getmODIDATE() {
            return mODIDATE;
        }

        public String getfLAG() {
            return fLAG;
        }

        public String getFrontSide() {
            return frontSide;
        }

        public String getBackSide() {
            return backSide;
        }
    }
}
