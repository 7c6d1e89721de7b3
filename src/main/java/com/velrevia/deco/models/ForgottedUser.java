/*
 * Holds one account matched by a forgot-password lookup, with username, name, mobile and user
 * type, and Gson fills it from JSON while Parcelable lets it travel between Android components.
 */
package com.velrevia.deco.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ForgottedUser implements Parcelable {

    @SerializedName("username")
    public String username;

    @SerializedName("name")
    public String name;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("user_type")
    public String userType;

    /**
     * Reads name before username, mirroring writeToParcel, so the parcel order differs from the
     * field declaration order, and both methods must change together or the two names swap.
     */
    protected ForgottedUser(Parcel in) {
        name = in.readString();
        username = in.readString();
        mobile = in.readString();
        userType = in.readString();
    }

    public static final Creator<ForgottedUser> CREATOR = new Creator<ForgottedUser>() {
        @Override
        public ForgottedUser createFromParcel(Parcel in) {
            return new ForgottedUser(in);
        }

        @Override
        public ForgottedUser[] newArray(int size) {
            return new ForgottedUser[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(mobile);
        dest.writeString(userType);
    }
}
