/*
 * Gson fills one day from "Date" and "Attendance". writeToParcel writes date then attendance, and
 * the Parcel constructor reads them in that same order. StudentAttendanceList rebuilds its days
 * through CREATOR with createTypedArrayList.
 */
package com.velrevia.deco.models.teacherattendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One day of a student's attendance. "Date" is a timestamp such as "2017-06-01 00:00:00.000" and
 * "Attendance" is "1" present, "2" absent or "3" leave.
 */
public class StudentAttendance implements Parcelable {

    @SerializedName("Date")
    private String date;
    @SerializedName("Attendance")
    private String attendance;

    /**
     * Date is read before attendance, as writeToParcel writes them. Changing the order on only one
     * side would swap the two values on the way back.
     */
    protected StudentAttendance(Parcel in) {
        date = in.readString();
        attendance = in.readString();
    }

    public static final Creator<StudentAttendance> CREATOR = new Creator<StudentAttendance>() {
        @Override
        public StudentAttendance createFromParcel(Parcel in) {
            return new StudentAttendance(in);
        }

        @Override
        public StudentAttendance[] newArray(int size) {
            return new StudentAttendance[size];
        }
    };

    public String getDate() {
        return date;
    }

    public String getAttendance() {
        return attendance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(attendance);
    }
}
