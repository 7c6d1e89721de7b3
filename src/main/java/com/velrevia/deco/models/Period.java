/*
 * Holds one timetable slot built in app code from a period number, a subject name and a teacher
 * name, with no Gson keys, and Parcelable lets a list of slots be passed between Android
 * components.
 */
package com.velrevia.deco.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Period implements Parcelable {
    /**
     * These fields are package-private, so classes in this package can change them directly
     * without going through the constructor.
     */
    String periodNumber;
    String subjectName;
    String teacherName;

    public Period(String periodNumber, String subjectName, String teacherName) {
        this.periodNumber = periodNumber;
        this.subjectName = subjectName;
        this.teacherName = teacherName;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, so the two methods must
     * change together.
     */
    protected Period(Parcel in) {
        periodNumber = in.readString();
        subjectName = in.readString();
        teacherName = in.readString();
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public static final Creator<Period> CREATOR = new Creator<Period>() {
        @Override
        public Period createFromParcel(Parcel in) {
            return new Period(in);
        }

        @Override
        public Period[] newArray(int size) {
            return new Period[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(periodNumber);
        dest.writeString(subjectName);
        dest.writeString(teacherName);
    }
}
