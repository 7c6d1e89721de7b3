/*
 * Gson fills the row from the keys named on each field, and the Parcel methods carry it between
 * screens: the five strings are written and read back in the same field order, and CREATOR
 * rebuilds rows and arrays. setMarks is the only setter, so the mark is the one field that can
 * change between being read and being written again.
 */
package com.velrevia.deco.models.resultEntry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One student row of the marks entry form. The mark is changed in place while the teacher edits.
 */
public class EntryStudent implements Parcelable {

    @SerializedName("ST_ID")
    private String studentId;
    @SerializedName("ROLL_NO")
    private String rollNo;
    @SerializedName("ST_NAME")
    private String studentName;
    @SerializedName("SUB_NAME")
    private String subjectName;
    @SerializedName("MARK")
    private String marks;

    /**
     * Reads in the exact order writeToParcel writes.
     */
    protected EntryStudent(Parcel in) {
        studentId = in.readString();
        rollNo = in.readString();
        studentName = in.readString();
        subjectName = in.readString();
        marks = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild rows, for example when a list of
     * rows is read back from a Parcel.
     */
    public static final Creator<EntryStudent> CREATOR = new Creator<EntryStudent>() {
        @Override
        public EntryStudent createFromParcel(Parcel in) {
            return new EntryStudent(in);
        }

        @Override
        public EntryStudent[] newArray(int size) {
            return new EntryStudent[size];
        }
    };

    public String getStudentId() {
        return studentId;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getMarks() {
        return marks;
    }

    /**
     * The mark changes in place, and writeToParcel reads the field as it stands, so a row written
     * after an edit carries the new mark.
     */
    public void setMarks(String marks) {
        this.marks = marks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. With marks last, the other fields stay
        // in place when it changes.
        dest.writeString(studentId);
        dest.writeString(rollNo);
        dest.writeString(studentName);
        dest.writeString(subjectName);
        dest.writeString(marks);
    }
}
