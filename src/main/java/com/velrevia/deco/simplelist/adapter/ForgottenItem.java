/*
 * Account row: user id and username are the base item's primary and secondary text, and type and
 * mobile are extra fields. ViewHolderForgottenUser shows only the username and passes the whole
 * item to its click callback.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class ForgottenItem extends BaseAdapterItem {

    private String mType;
    private String mMobile;

    public ForgottenItem(final String userid, final String username, final String type, final String mobile) {
        super(userid, username);
        this.mType = type;
        this.mMobile = mobile;
    }

    public String getUserId() {
        return primaryText;
    }

    public String getUsername() {
        return secondaryText;
    }

    public String getType() {
        return mType;
    }

    public String getMobile() {
        return mMobile;
    }
}
