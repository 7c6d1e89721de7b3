/*
 * Pairs a class name and id with a selection flag that can be toggled after construction. The
 * whole object can be passed through an Android Parcel.
 */
package com.velrevia.deco.models.assignments;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassAssignments implements Parcelable {
    public static final Creator<ClassAssignments> CREATOR = new Creator<ClassAssignments>() {
        @Override
        public ClassAssignments createFromParcel(Parcel in) {
            return new ClassAssignments(in);
        }

        @Override
        public ClassAssignments[] newArray(int size) {
            return new ClassAssignments[size];
        }
    };
    private boolean isSelected;
    private String className;
    private String classId;

    public ClassAssignments(String className, String classId, boolean isSelected) {
        this.isSelected = isSelected;
        this.className = className;
        this.classId = classId;
    }

    protected ClassAssignments(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true. Fields must be read in the same order writeToParcel writes them: flag,
        // name, id.
        isSelected = in.readByte() != 0;
        className = in.readString();
        classId = in.readString();
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The only setter; the name and id stay fixed after construction.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getClassName() {
        return className;
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(className);
        dest.writeString(classId);
    }
}
