/*
 * Carries two strings for Gson to write under the IMG_NAME and IMG keys, and callers fill them
 * through the setters or the public fields before serializing.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignmentUpload {

    @SerializedName("IMG_NAME")
    @Expose
    public String IMG_NAME;

    @SerializedName("IMG")
    @Expose
    public String IMG;

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public void setIMG_NAME(String IMG_NAME) {
        this.IMG_NAME = IMG_NAME;
    }

}
