/*
 * Models a reply that carries one school's details: Gson decodes the single object under "records"
 * into School, and getSchool() returns it, or null when that key is absent. School holds the name,
 * the address and a set of server-side file paths and URLs, all kept as raw strings.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

public class SchoolInfo extends Response {
    @SerializedName("records")
    private School schoolInformation;

    public School getSchool() {
        return schoolInformation;
    }

    public class School {
        @SerializedName("SchoolName")
        public String schoolName;
        @SerializedName("Address")
        public String address;
        /**
         * The JSON key DownloadFilePath is stored in downloadPath and read through
         * getDownloadPath().
         */
        @SerializedName("DownloadFilePath")
        public String downloadPath;
        @SerializedName("LessonPlanFilePath")
        public String LessonPlanFilePath;
        @SerializedName("PhotoGalleryPath")
        public String photoGalleryPath;
        @SerializedName("PanelImagePath")
        public String panelImagePath;
        @SerializedName("PanelURL")
        public String panelURL;
        @SerializedName("UploadedFilesPath")
        public String uploadedFilesPath;
        @SerializedName("WebSitePath")
        public String webSitePath;
        @SerializedName("LogoforPanelsPath")
        public String logoforPanelsPath;

        public String getLessonPlanFilePath() {
            return LessonPlanFilePath;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public String getWebSitePath() {
            return webSitePath;
        }

        public String getLogoforPanelsPath() {
            return logoforPanelsPath;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getAddress() {
            return address;
        }

        /**
         * This getter is named getUploadFilesPath, unlike getUploadedFilesPath in the other
         * models, but it returns the uploadedFilesPath field.
         */
        public String getUploadFilesPath() {
            return uploadedFilesPath;
        }

        public String getPhotoGalleryPath() {
            return photoGalleryPath;
        }

        public String getPanelImagePath() {
            return panelImagePath;
        }

        public String getPanelURL() {
            return panelURL;
        }
    }
}
