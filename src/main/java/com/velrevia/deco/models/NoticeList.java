/*
 * Maps the "records" array of a notices response to Notice rows, where each row carries a heading,
 * a body, dates, display flags, a status and several path and URL strings, all as raw text that
 * callers interpret themselves.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NoticeList extends Response {

    @SerializedName("records")
    private List<Notice> noticeList = new ArrayList<>();

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    /**
     * Every field is a String, including ones whose keys suggest flags or dates, so callers
     * compare text such as a Status or Active value themselves rather than reading booleans.
     */
    public class Notice {
        /**
         * Gson matches these keys by exact case, so "id" here and "NDate" below must match the
         * server's spelling.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("Heading")
        private String heading;
        /**
         * Ndt and NDate are separate keys read into separate fields, exposed by getNdt and
         * getnDate.
         */
        @SerializedName("Ndt")
        private String ndt;
        @SerializedName("Notice")
        private String notice;
        @SerializedName("FLAG")
        private String flag;
        @SerializedName("NDate")
        private String nDate;
        @SerializedName("ShowInWeb")
        private String showInWeb;
        @SerializedName("ShowInPanel")
        private String showInPanel;
        @SerializedName("Active")
        private String active;
        @SerializedName("DownloadProd")
        private String downloadProd;
        /**
         * Like the path fields below, this is kept as sent, and no joining of a base path with a
         * file name happens here.
         */
        @SerializedName("PanelURL")
        private String panelURL;
        @SerializedName("Status")
        private String status;
        /**
         * The created and modified dates stay unparsed text.
         */
        @SerializedName("CREATED_DATE")
        private String createdDate;
        @SerializedName("MODI_DATE")
        private String modifiedDate;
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

        /**
         * The getters return the fields as stored, with no defaults, so a key absent from a row
         * leaves its getter returning null.
         */
        public String getId() {
            return id;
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

        public String getHeading() {
            return heading;
        }

        public String getnDate() {
            return nDate;
        }

        public String getNotice() {
            return notice;
        }

        public String getStatus() {

            return status;
        }

        public String getActive() {
            return active;
        }

        public String getDownloadProd() {
            return downloadProd;
        }

        public String getShowInPanel() {
            return showInPanel;
        }

        public String getShowInWeb() {
            return showInWeb;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public String getFlag() {
            return flag;
        }

        public String getNdt() {
            return ndt;
        }
    }

}
