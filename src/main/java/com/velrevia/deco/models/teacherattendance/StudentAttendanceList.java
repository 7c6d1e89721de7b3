package com.velrevia.deco.models.teacherattendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One student's name and daily attendance. As in YearlyAttendance, the list key is lowercase
 * "attendance"; a missing key leaves the list null, since Gson runs no constructor here.
 */
public class StudentAttendanceList implements Parcelable {

    @SerializedName("ST_Name")
    private String studentName;
    @SerializedName("attendance")
    private ArrayList<StudentAttendance> attendance;

    /**
     * Reads in the exact order writeToParcel writes: name first, then the days.
     */
    protected StudentAttendanceList(Parcel in) {
        studentName = in.readString();
        attendance = in.createTypedArrayList(StudentAttendance.CREATOR);
    }

    public static final Creator<StudentAttendanceList> CREATOR = new Creator<StudentAttendanceList>() {
        @Override
        public StudentAttendanceList createFromParcel(Parcel in) {
            return new StudentAttendanceList(in);
        }

        @Override
        public StudentAttendanceList[] newArray(int size) {
            return new StudentAttendanceList[size];
        }
    };

    public String getStudentName() {
        return studentName;
    }

    public ArrayList<StudentAttendance> getAttendance() {
        return attendance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentName);
        dest.writeTypedList(attendance);
    }
}
