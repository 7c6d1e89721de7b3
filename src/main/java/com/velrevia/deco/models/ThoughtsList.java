/*
 * Decodes a "records" array of thought entries with Gson into Thought objects. Each Thought holds
 * the thought text, photo and user ids, entry metadata and several path and URL strings, all as
 * raw Strings.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThoughtsList extends Response {

    /**
     * No initializer, so unlike the lists in TimeTable and the other models here, this stays null
     * when the response lacks "records"; check it before iterating.
     */
    @SerializedName("records")
    private List<Thought> thoughtsList;

    public List<Thought> getThoughtsList() {
        return thoughtsList;
    }

    /**
     * Fields are private with getters only, so callers cannot change a decoded Thought through
     * this class.
     */
    public class Thought {

        @SerializedName("thoughtId")
        private String thoughtId;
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
        @SerializedName("ThoughtTxt")
        private String thoughtTxt;
        @SerializedName("PhotoId")
        private String photoId;

        public String getPhotoId() {
            return photoId;
        }

        /**
         * Returns the userID field declared further down; Java resolves fields anywhere in the
         * class body, so member order has no effect on decoding.
         */
        public String getUserID() {
            return userID;
        }

        @SerializedName("Entered_by")
        private String enteredBy;
        /**
         * Active is a String and is not interpreted here; callers must compare it against whatever
         * value the server sends.
         */
        @SerializedName("Active")
        private String active;
        @SerializedName("UserID")
        private String userID;
        @SerializedName("PanelURL")
        private String panelURL;

        public String getThoughtId() {
            return thoughtId;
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


        public String getThoughtTxt() {
            return thoughtTxt;
        }

        public String getEnteredBy() {
            return enteredBy;
        }

        public String getActive() {
            return active;
        }
    }


}
