/*
 * Maps a parent-details response whose "userType" value is one object holding the student's first
 * name, user id and the father's and mother's contact and work details. The nested Records is
 * private, so callers never see it, and each public getter reads one of its fields and passes it
 * through StringUtils.getDisplayValue before returning it.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.utils.StringUtils;

public class ParentInfo extends Response {

    /**
     * This is a single object, not a list, and if the key is missing it stays null and every
     * getter throws NullPointerException when dereferencing it.
     */
    @SerializedName("userType")
    private Records records;

    /**
     * Like each getter in this class, returns StringUtils.getDisplayValue of the raw field rather
     * than the field itself, so what callers get for null or empty input depends on that helper.
     */
    public String getFirstName() {
        return StringUtils.getDisplayValue(records.firstName);
    }

    /**
     * Read from USER_ID and returned as text, so callers needing a number must parse it.
     */
    public String getUserId() {
        return StringUtils.getDisplayValue(records.userId);
    }

    /**
     * Private and non-static, so only the enclosing class reads its fields, and Gson fills it by
     * reflection using the key on each field.
     */
    private class Records {
        @SerializedName("FIRST_NAME")
        private String firstName;
        @SerializedName("USER_ID")
        private String userId;
        /**
         * The father fields carry an f prefix and the mother fields a mot prefix, and each maps to
         * one getter below with the matching name.
         */
        @SerializedName("FATHER_NAME")
        private String fName;
        @SerializedName("FATHER_ADDRESS")
        private String fAddress;
        @SerializedName("FATHER_STATE")
        private String fState;
        @SerializedName("FATHER_CITY")
        private String fCity;
        @SerializedName("FATHER_PIN")
        private String fPin;
        @SerializedName("FATGHER_COUNTRY")
        private String fCountry;
        @SerializedName("FATHER_TELEPHONE")
        private String fTelephoneNumber;
        @SerializedName("FATHER_ORGANIZATION")
        private String fOrganization;
        @SerializedName("FATHER_MOBILE")
        private String fMobileNumber;
        @SerializedName("FATHER_OCCUPATION")
        private String fOccupation;
        @SerializedName("FAHER_QUALIFICATION")
        private String fQualification;
        @SerializedName("FATHER_DESIGNATION")
        private String fDesignation;
        @SerializedName("MOTHER_NAME")
        private String motName;
        @SerializedName("MOTHER_ADDRESS")
        private String motAddress;
        @SerializedName("MOTHER_STATE")
        private String motState;
        @SerializedName("MOTHER_CITY")
        private String motCity;
        @SerializedName("MOTHER_PIN")
        private String motPin;
        @SerializedName("MOTHER_COUNTRY")
        private String motCountry;
        @SerializedName("MOTHER_TELEPHONE")
        private String motTelephone;
        @SerializedName("MOTHER_ORGANIZATION")
        private String motOrganization;
        @SerializedName("MOTHER_MOBILE")
        private String motMobile;
        @SerializedName("MOTHER_OCCUPATION")
        private String motOccupation;
        @SerializedName("MOTHER_QUALIFICATION")
        private String motQualification;
        @SerializedName("MOTHER_DESIGNATION")
        private String motDesignation;
    }

    /**
     * The father getters follow, and a blank father field still goes through getDisplayValue, so
     * the screen shows whatever that helper yields for it.
     */
    public String getFatherName() {
        return StringUtils.getDisplayValue(records.fName);
    }

    public String getFatherAddress() {
        return StringUtils.getDisplayValue(records.fAddress);
    }

    public String getFatherState() {
        return StringUtils.getDisplayValue(records.fState);
    }

    public String getFatherCity() {
        return StringUtils.getDisplayValue(records.fCity);
    }

    public String getFatherPin() {
        return StringUtils.getDisplayValue(records.fPin);
    }

    public String getFatherCountry() {
        return StringUtils.getDisplayValue(records.fCountry);
    }

    public String getFatherTelephoneNumber() {
        return StringUtils.getDisplayValue(records.fTelephoneNumber);
    }

    public String getFatherOrganization() {
        return StringUtils.getDisplayValue(records.fOrganization);
    }

    public String getFatherMobileNumber() {
        return StringUtils.getDisplayValue(records.fMobileNumber);
    }

    public String getFatherOccupation() {
        return StringUtils.getDisplayValue(records.fOccupation);
    }

    public String getFatherQualification() {
        return StringUtils.getDisplayValue(records.fQualification);
    }

    public String getFatherDesignation() {
        return StringUtils.getDisplayValue(records.fDesignation);
    }

    /**
     * The mother getters mirror the father ones, each wrapping one mot-prefixed field.
     */
    public String getMotherName() {
        return StringUtils.getDisplayValue(records.motName);
    }

    public String getMotherAddress() {
        return StringUtils.getDisplayValue(records.motAddress);
    }

    public String getMotherState() {
        return StringUtils.getDisplayValue(records.motState);
    }

    public String getMotherCity() {
        return StringUtils.getDisplayValue(records.motCity);
    }

    /**
     * Pin and phone values are returned as text, not numbers, so any leading zeros in them
     * survive.
     */
    public String getMotherPin() {
        return StringUtils.getDisplayValue(records.motPin);
    }

    public String getMotherCountry() {
        return StringUtils.getDisplayValue(records.motCountry);
    }

    public String getMotherTelephone() {
        return StringUtils.getDisplayValue(records.motTelephone);
    }

    public String getMotherOrganization() {
        return StringUtils.getDisplayValue(records.motOrganization);
    }

    public String getMotherMobile() {
        return StringUtils.getDisplayValue(records.motMobile);
    }

    public String getMotherOccupation() {
        return StringUtils.getDisplayValue(records.motOccupation);
    }

    public String getMotherQualification() {
        return StringUtils.getDisplayValue(records.motQualification);
    }

    /**
     * This is the last getter, and adding a field to Records needs a matching getter here because
     * callers cannot reach Records.
     */
    public String getMotherDesignation() {
        return StringUtils.getDisplayValue(records.motDesignation);
    }
}
