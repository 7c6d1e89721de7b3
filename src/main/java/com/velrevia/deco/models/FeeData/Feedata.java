/*
 * Groups fee lines under one print title and can be sent through an Android Parcel. It writes the
 * title and then the MonthData list, and reads them back in that same order.
 */
package com.velrevia.deco.models.FeeData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Feedata implements Parcelable {

    public static final Creator<Feedata> CREATOR = new Creator<Feedata>() {
        @Override
        public Feedata createFromParcel(Parcel in) {
            return new Feedata(in);
        }

        @Override
        public Feedata[] newArray(int size) {
            return new Feedata[size];
        }
    };

    @SerializedName("PRINT_TITLE")
    public String printTitle;

    @SerializedName("Print_data")
    public List<MonthData> printData = new ArrayList<>();

    protected Feedata(Parcel in) {
        printTitle = in.readString();
        // Replaces the list from the field initializer. A list written as null reads back as null,
        // because writeTypedList records a null list as a count of -1.
        printData = in.createTypedArrayList(MonthData.CREATOR);
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public List<MonthData> getPrintData() {
        return printData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(printTitle);
        dest.writeTypedList(printData);
    }
}
