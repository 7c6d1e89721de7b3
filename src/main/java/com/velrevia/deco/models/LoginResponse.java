/*
 * Reads the login reply's "records" value as a single object, not a list, and exposes its RoleName
 * through getUserType.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends Response {

    @SerializedName("records")
    private UserType userType;

    /**
     * Returns null when the key is absent.
     */
    public UserType getUserType() {
        return userType;
    }

    public class UserType {
        @SerializedName("RoleName")
        private String roleName;

        public String getRoleName() {
            return roleName;
        }
    }

}
