/*
 * Represents one exam with its name and its list of Subject marks, filled by Gson from "EXAMNAME"
 * and "marksdata" and passed between Android components as a Parcelable.
 */
package com.velrevia.deco.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Exam implements Parcelable {
    @SerializedName("EXAMNAME")
    private String examName;
    @SerializedName("marksdata")
    private List<Subject> subjectList = new ArrayList<>();

    /**
     * Reads the fields in the same order writeToParcel writes them, and reordering either side
     * makes the name and the list read the wrong data.
     */
    protected Exam(Parcel in) {
        examName = in.readString();
        // Requires Subject to be Parcelable with a CREATOR.
        subjectList = in.createTypedArrayList(Subject.CREATOR);
    }

    public static final Creator<Exam> CREATOR = new Creator<Exam>() {
        @Override
        public Exam createFromParcel(Parcel in) {
            return new Exam(in);
        }

        @Override
        public Exam[] newArray(int size) {
            return new Exam[size];
        }
    };

    public String getExamName() {
        return examName;
    }

    public List<Subject> getSubjectList() {
        return subjectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examName);
        dest.writeTypedList(subjectList);
    }

}
