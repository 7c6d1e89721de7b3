/*
 * Describes one fee line: institution, print title, actual amount, concession amount, amount and
 * pay mode, all kept as text exactly as the JSON gives them. It travels between Android components
 * as a Parcelable, either alone or inside Feedata's list.
 */
package com.velrevia.deco.models.FeeData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MonthData implements Parcelable {
    /**
     * Used by Feedata's constructor, through Parcel.createTypedArrayList, to rebuild each element
     * of its list.
     */
    public static final Creator<MonthData> CREATOR = new Creator<MonthData>() {
        @Override
        public MonthData createFromParcel(Parcel in) {
            return new MonthData(in);
        }

        @Override
        public MonthData[] newArray(int size) {
            return new MonthData[size];
        }
    };
    @SerializedName("INST_NAME")
    private String iNSTNAME;

    @SerializedName("PRINT_TITLE")
    private String pRINTTITLE;

    @SerializedName("act_amt")
    private String actAmt;

    @SerializedName("Con_amt")
    private String conAmt;

    @SerializedName("amt")
    private String amt;

    @SerializedName("Paymode")
    private String paymode;

    /**
     * Reads the six strings in the exact order writeToParcel writes them. Adding, removing or
     * reordering a field means changing both methods together, or values land in the wrong fields.
     */
    protected MonthData(Parcel in) {
        iNSTNAME = in.readString();
        pRINTTITLE = in.readString();
        actAmt = in.readString();
        conAmt = in.readString();
        amt = in.readString();
        paymode = in.readString();
    }


    public String getiNSTNAME() {
        return iNSTNAME;
    }

    public String getPrintTitle() {
        return pRINTTITLE;
    }

    public String getActAmt() {
        return actAmt;
    }

    public String getConAmt() {
        return conAmt;
    }

    public String getAmt() {
        return amt;
    }

    public String getPaymode() {
        return paymode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iNSTNAME);
        dest.writeString(pRINTTITLE);
        dest.writeString(actAmt);
        dest.writeString(conAmt);
        dest.writeString(amt);
        dest.writeString(paymode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
