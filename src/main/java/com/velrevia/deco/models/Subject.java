/*
 * Holds one subject's result within an exam, decoded by Gson from keys such as MARK, GRADE and
 * SUB_NAME, and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the nine string fields in one fixed order, and CREATOR rebuilds objects through
 * that constructor.
 */
package com.velrevia.deco.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Subject implements Parcelable {

    @SerializedName("MARK")
    private String mark;
    @SerializedName("MM")
    private String mm;
    @SerializedName("GRADE")
    private String grade;
    @SerializedName("EXAM_ID")
    private String examId;
    @SerializedName("SUBJECT_ID")
    private String subjectId;
    @SerializedName("SUB_NAME")
    private String subjectName;
    @SerializedName("EXAMNAME")
    private String examName;
    @SerializedName("RCM")
    private String rcm;
    @SerializedName("MAXMARKS")
    private String maxMarks;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side but not the other shifts every later value into the wrong
     * field. Null strings survive the round trip.
     */
    protected Subject(Parcel in) {
        mark = in.readString();
        mm = in.readString();
        grade = in.readString();
        examId = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        examName = in.readString();
        rcm = in.readString();
        maxMarks = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the object.
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    public String getMark() {
        return mark;
    }

    public String getMm() {
        return mm;
    }

    public String getGrade() {
        return grade;
    }

    public String getExamId() {
        return examId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getExamName() {
        return examName;
    }

    public String getRcm() {
        return rcm;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mark);
        parcel.writeString(mm);
        parcel.writeString(grade);
        parcel.writeString(examId);
        parcel.writeString(subjectId);
        parcel.writeString(subjectName);
        parcel.writeString(examName);
        parcel.writeString(rcm);
        parcel.writeString(maxMarks);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds here because only strings
        // are written.
        return 0;
    }
}
