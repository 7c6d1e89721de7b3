/*
 * Models a reply that carries a list of questions: Gson fills questionnaireList from the JSON
 * array under "records", one Questionnaire per element, and callers read it through
 * getQuestionnaireList(). Questionnaire fields are private and only have getters, so they cannot
 * be changed after decoding.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireList extends Response {
    /**
     * The list starts empty, so a reply without a "records" key gives an empty list rather than
     * null, while an explicit JSON null replaces it with null. The getter returns this same list
     * object, so changes a caller makes show in the response.
     */
    @SerializedName("records")
    private List<Questionnaire> questionnaireList = new ArrayList<>();

    public List<Questionnaire> getQuestionnaireList() {
        return questionnaireList;
    }

    public class Questionnaire {
        @SerializedName("Qid")
        private String qid;
        @SerializedName("Question")
        private String question;
        @SerializedName("QDate")
        private String qDate;
        @SerializedName("Yrid")
        private String yrid;
        @SerializedName("Userid")
        private String userid;
        @SerializedName("Role")
        private String role;
        @SerializedName("AskedTo")
        private String askedTo;
        /**
         * The key is spelled "Varified" in both the annotation and the field, and the annotation
         * string must keep that exact spelling to match the server.
         */
        @SerializedName("Varified")
        private String varified;
        @SerializedName("PhotoGalleryPath")
        private String photoGalleryPath;
        @SerializedName("PanelImagePath")
        private String panelImagePath;
        @SerializedName("UploadedFilesPath")
        private String uploadedFilesPath;
        @SerializedName("WebSitePath")
        private String webSitePath;
        @SerializedName("LogoforPanelsPath")
        private String logoforPanelsPath;
        @SerializedName("PanelURL")
        private String panelURL;

        /**
         * The getters are the only way to read these private fields; each returns the raw string,
         * or null if the key was missing.
         */
        public String getYrid() {
            return yrid;
        }

        public String getPhotoGalleryPath() {
            return photoGalleryPath;
        }

        public String getPanelImagePath() {
            return panelImagePath;
        }

        public String getUploadedFilesPath() {
            return uploadedFilesPath;
        }

        public String getWebSitePath() {
            return webSitePath;
        }

        public String getLogoforPanelsPath() {
            return logoforPanelsPath;
        }

        public String getPanelURL() {
            return panelURL;
        }

        public String getQid() {
            return qid;
        }

        public String getQuestion() {
            return question;
        }

        public String getqDate() {
            return qDate;
        }

        public String getUserid() {
            return userid;
        }

        public String getRole() {
            return role;
        }

        public String getAskedTo() {
            return askedTo;
        }

        public String getVarified() {
            return varified;
        }
    }
}
