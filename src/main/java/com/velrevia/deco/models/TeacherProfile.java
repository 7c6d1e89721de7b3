/*
 * Holds one teacher's profile decoded by Gson from a JSON response: the "records" key maps to a
 * single Records object, not a list, and each key inside it maps to one String field. Nothing is
 * parsed or checked here; dates, phone numbers, ids and paths stay as the raw text received, and
 * callers read them through the getters.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherProfile extends Response {

    @Expose
    @SerializedName("records")
    private Records records;

    /**
     * The field has no initializer, so this returns null when the response had no "records" key;
     * check it before reading from it.
     */
    public Records getRecords() {
        return records;
    }

    /**
     * Fields are public as well as having getters, so callers can also change values in place.
     */
    public class Records {

        @Expose
        @SerializedName("Name")
        public String name;
        @Expose
        @SerializedName("Current_Address")
        public String currentAddress;
        /**
         * Gson matches this string against the JSON key exactly and case-sensitively; the Java
         * field can be renamed freely, but editing the string breaks the mapping.
         */
        @Expose
        @SerializedName("Parmanent_Address")
        public String parmanentAddress;
        /**
         * Kept as the text the server sends, like dojoin and doanniversary; no date format is
         * assumed here, so any conversion is the caller's job.
         */
        @Expose
        @SerializedName("Dobirth")
        public String dobirth;
        @Expose
        @SerializedName("Gender")
        public String gender;
        @Expose
        @SerializedName("MaritialStatus")
        public String maritialStatus;
        @Expose
        @SerializedName("Dojoin")
        public String dojoin;
        @Expose
        @SerializedName("Doanniversary")
        public String doanniversary;
        @Expose
        @SerializedName("Mobile")
        public String mobile;
        @Expose
        @SerializedName("Mobile2")
        public String mobile2;
        @Expose
        @SerializedName("Landline")
        public String landline;
        @Expose
        @SerializedName("Email1")
        public String email1;
        @Expose
        @SerializedName("Email2")
        public String email2;
        @Expose
        @SerializedName("Designation")
        public String designation;
        @Expose
        @SerializedName("Qualification")
        public String qualification;
        @Expose
        @SerializedName("Wing_Name")
        public String wingName;
        @Expose
        @SerializedName("FatherNameHusband")
        public String fatherNameHusband;
        @Expose
        @SerializedName("TeachingSubjects")
        public String teachingSubjects;
        /**
         * Field names drop the key's underscores, and the getters keep the lowercase first letter
         * (getpFNO, getpANNO), so code expecting getPFNO-style names will not find them.
         */
        @Expose
        @SerializedName("PF_NO")
        public String pFNO;
        @Expose
        @SerializedName("PAN_NO")
        public String pANNO;
        @Expose
        @SerializedName("BankAcNo")
        public String bankAcNo;
        /**
         * Photo and the path and URL fields below are passed through separately; nothing here
         * joins them, so forming a full image or file address is left to the reader.
         */
        @Expose
        @SerializedName("Photo")
        public String photo;
        @Expose
        @SerializedName("PhotoGalleryPath")
        public String photoGalleryPath;
        @Expose
        @SerializedName("PanelImagePath")
        public String panelImagePath;
        @Expose
        @SerializedName("UploadedFilesPath")
        public String uploadedFilesPath;
        @Expose
        @SerializedName("WebSitePath")
        public String webSitePath;
        @Expose
        @SerializedName("LogoforPanelsPath")
        public String logoforPanelsPath;
        @Expose
        @SerializedName("PanelURL")
        public String panelURL;
        /**
         * Adding a field whose serialized name is already used in this class makes Gson throw when
         * it builds the type adapter.
         */
        @Expose
        @SerializedName("DownloadFilePath")
        public String downloadFilePath;

        public String getName() {
            return name;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public String getParmanentAddress() {
            return parmanentAddress;
        }

        public String getDobirth() {
            return dobirth;
        }

        public String getGender() {
            return gender;
        }

        public String getMaritialStatus() {
            return maritialStatus;
        }

        public String getDojoin() {
            return dojoin;
        }

        public String getDoanniversary() {
            return doanniversary;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile2() {
            return mobile2;
        }

        public String getLandline() {
            return landline;
        }

        public String getEmail1() {
            return email1;
        }

        public String getEmail2() {
            return email2;
        }

        public String getDesignation() {
            return designation;
        }

        public String getQualification() {
            return qualification;
        }

        public String getWingName() {
            return wingName;
        }

        public String getFatherNameHusband() {
            return fatherNameHusband;
        }

        public String getTeachingSubjects() {
            return teachingSubjects;
        }

        public String getpFNO() {
            return pFNO;
        }

        public String getpANNO() {
            return pANNO;
        }

        public String getBankAcNo() {
            return bankAcNo;
        }

        public String getPhoto() {
            return photo;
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

        public String getDownloadFilePath() {
            return downloadFilePath;
        }
    }
}
