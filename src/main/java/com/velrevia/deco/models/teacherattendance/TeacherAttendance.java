package com.velrevia.deco.models.teacherattendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendance of a class over a date range: one StudentAttendanceList per student under "records".
 * Only the records go into a Parcel; status and message are not carried.
 */
public class TeacherAttendance extends Response implements Parcelable {

    @SerializedName("records")
    private List<StudentAttendanceList> studentAttendanceList = new ArrayList<>();

    /**
     * Gson builds through this constructor, so a reply without "records" keeps the empty list.
     */
    public TeacherAttendance() {
    }

    protected TeacherAttendance(Parcel in) {
        studentAttendanceList = in.createTypedArrayList(StudentAttendanceList.CREATOR);
    }

    public static final Creator<TeacherAttendance> CREATOR = new Creator<TeacherAttendance>() {
        @Override
        public TeacherAttendance createFromParcel(Parcel in) {
            return new TeacherAttendance(in);
        }

        @Override
        public TeacherAttendance[] newArray(int size) {
            return new TeacherAttendance[size];
        }
    };

    public List<StudentAttendanceList> getStudentAttendanceList() {
        return studentAttendanceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(studentAttendanceList);
    }
}
