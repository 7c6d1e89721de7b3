package com.velrevia.deco.models.resultEntry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Students of a class for one subject and exam, with the form's state: "form_status" ("inactive"
 * makes the form read-only), "sub_type" ("2" for a graded subject) and the "grades" to pick from.
 * Only these four fields go into a Parcel; status and message are not carried.
 */
public class EntryStudentList extends Response implements Parcelable {

    @SerializedName("records")
    private List<EntryStudent> studentList = new ArrayList<>();
    @SerializedName("form_status")
    private String formStatus;
    @SerializedName("sub_type")
    private String subType;
    /**
     * Callers add entries to this list, so it must stay modifiable.
     */
    @SerializedName("grades")
    private List<String> grades = new ArrayList<>();

    /**
     * Gson builds through this constructor, so a reply without "records" or "grades" keeps the
     * empty lists above.
     */
    public EntryStudentList() {
    }

    /**
     * Reads in the exact order writeToParcel writes.
     */
    protected EntryStudentList(Parcel in) {
        studentList = in.createTypedArrayList(EntryStudent.CREATOR);
        formStatus = in.readString();
        subType = in.readString();
        grades = in.createStringArrayList();
    }

    public static final Creator<EntryStudentList> CREATOR = new Creator<EntryStudentList>() {
        @Override
        public EntryStudentList createFromParcel(Parcel in) {
            return new EntryStudentList(in);
        }

        @Override
        public EntryStudentList[] newArray(int size) {
            return new EntryStudentList[size];
        }
    };

    public List<EntryStudent> getStudentList() {
        return studentList;
    }

    public String getFormStatus() {
        return formStatus;
    }

    public String getSubType() {
        return subType;
    }

    public List<String> getGrades() {
        return grades;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(studentList);
        dest.writeString(formStatus);
        dest.writeString(subType);
        dest.writeStringList(grades);
    }
}
