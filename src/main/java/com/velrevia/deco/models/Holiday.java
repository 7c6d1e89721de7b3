/*
 * Holds one holiday span with a start date, an end date and a description as strings, filled by
 * Gson from DATE_FROM, DATE_TO and HOLIDAY_DESC and parcelled so a list can be handed between
 * Android components.
 */
package com.velrevia.deco.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Holiday implements Parcelable {
    @SerializedName("DATE_FROM")
    private String from;
    @SerializedName("DATE_TO")
    private String to;
    @SerializedName("HOLIDAY_DESC")
    private String desc;

    /**
     * Reads from, to and desc in exactly the order writeToParcel writes them, and changing one
     * order without the other shifts each string into the wrong field.
     */
    protected Holiday(Parcel in) {
        from = in.readString();
        to = in.readString();
        desc = in.readString();
    }

    public static final Creator<Holiday> CREATOR = new Creator<Holiday>() {
        @Override
        public Holiday createFromParcel(Parcel in) {
            return new Holiday(in);
        }

        @Override
        public Holiday[] newArray(int size) {
            return new Holiday[size];
        }
    };
    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDescription() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(desc);
    }

}
