/*
 * Row model for PhotoListAdapter's photo layout: two labels held by RowItem, an optional third
 * line, a photo path that ViewHolderPhotoItem appends to the panel URL, and optionally an id and a
 * login username that a tap forwards. The constructor used decides which of these stay null.
 */
package com.velrevia.deco.picassoItem.adapter;

import com.velrevia.deco.adapterItems.RowItem;

public class PhotoItem extends RowItem {
    public String mExtradetail;
    public String mPhoto;
    /**
     * Both are left null by the four-argument constructor; loginUsername is set only by the
     * six-argument one.
     */
    public String id,loginUsername;

    public PhotoItem(final String name, final String label, final String extraDetail, final String photo) {
        super(name, label);
        this.mExtradetail = extraDetail;
        this.mPhoto = photo;
    }

    public PhotoItem(String primaryLabel, String secondaryLabel, String mExtradetail, String mPhoto, String id) {
        super(primaryLabel, secondaryLabel);
        this.mExtradetail = mExtradetail;
        this.mPhoto = mPhoto;
        this.id=id;
    }

    public PhotoItem(String primaryLabel, String secondaryLabel, String mExtradetail, String mPhoto, String id,String loginUsername) {
        super(primaryLabel, secondaryLabel);
        this.mExtradetail = mExtradetail;
        this.mPhoto = mPhoto;
        this.id=id;
        this.loginUsername=loginUsername;
    }

    public String getExtradetail() {
        return mExtradetail;
    }

    public String getPhoto() {
        return mPhoto;
    }
    public String getId(){
        return  id;
    }
    /**
     * Returns loginUsername, which is what ViewHolderPhotoItem.onClick passes on as the second
     * callback argument.
     */
    public String getStudentUsername(){
        return loginUsername;
    }
}
