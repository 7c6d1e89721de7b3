package com.velrevia.deco.models.resultEntry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's mark as sent in "dec_exam_data". Gson writes it with the keys below; null fields
 * are left out.
 */
public class ResultEntryFormData {

    @SerializedName("MARK")
    @Expose
    private String mark;

    @SerializedName("MAX_MARK")
    @Expose
    private String maxMark;

    @SerializedName("ST_ID")
    @Expose
    private String studentId;

    public ResultEntryFormData() {
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMaxMark(String maxMark) {
        this.maxMark = maxMark;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
