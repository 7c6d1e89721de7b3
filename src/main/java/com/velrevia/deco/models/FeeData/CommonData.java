/*
 * Holds the student block of a fee reply: student name, father's name, the "ADMN_NO" value and
 * class. Gson fills each field from its upper-case JSON key, and plain getters read them.
 */
package com.velrevia.deco.models.FeeData;

import com.google.gson.annotations.SerializedName;

/**
 * Used to fetch data from api for fee
 */
public class CommonData {
    @SerializedName("ST_NAME")
    private String studentName;

    @SerializedName("FATHER_NAME")
    private String fatherName;

    @SerializedName("ADMN_NO")
    private String admNo;

    @SerializedName("Class")
    private String cClass;

    public String getStudentName() {
        return studentName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getAdmNo() {
        return admNo;
    }

    public String getcClass() {
        return cClass;
    }


}
