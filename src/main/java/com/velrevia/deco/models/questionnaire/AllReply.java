/*
 * Gson fills the four reply strings from the JSON keys named on each field, and the Parcel methods
 * carry them across: writeToParcel writes them in field order, the Parcel constructor reads them
 * back in that order, and CREATOR builds replies and arrays from a Parcel.
 */
package com.velrevia.deco.models.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One answer to a question. Parcelable so a question's replies can travel in fragment arguments.
 */
public class AllReply implements Parcelable {

    @SerializedName("Ans")
    private String ans;
    @SerializedName("AnsDate")
    private String ansDate;
    @SerializedName("ReplyUserName")
    private String replyUserName;
    @SerializedName("ReplyUserPhoto")
    private String replyUserPhoto;

    /**
     * Reads in the exact order writeToParcel writes.
     */
    protected AllReply(Parcel in) {
        ans = in.readString();
        ansDate = in.readString();
        replyUserName = in.readString();
        replyUserPhoto = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds replies, so
     * renaming or removing it breaks reading them from a Parcel.
     */
    public static final Creator<AllReply> CREATOR = new Creator<AllReply>() {
        @Override
        public AllReply createFromParcel(Parcel in) {
            return new AllReply(in);
        }

        @Override
        public AllReply[] newArray(int size) {
            return new AllReply[size];
        }
    };

    public String getAns() {
        return ans;
    }

    public String getAnsDate() {
        return ansDate;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyUserPhoto() {
        return replyUserPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here and read in the constructor at the same position, or
        // every later string shifts into the wrong field.
        dest.writeString(ans);
        dest.writeString(ansDate);
        dest.writeString(replyUserName);
        dest.writeString(replyUserPhoto);
    }
}
