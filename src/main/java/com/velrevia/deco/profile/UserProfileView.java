/*
 * Lists what the profile presenter needs from its screen beyond the common view calls: showing the
 * built rows, reading string resources, and showing the logo with its progress indicator.
 */
package com.velrevia.deco.profile;

import android.graphics.Bitmap;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.List;

interface UserProfileView extends MvpView {

    void populateProfileAdapter(List<BaseAdapterItem> list, String logoUrl);

    String getStringFromXML(int resId);

    void setLogo(Bitmap bitmap);

    void showLogoProgress();

    void hideLogoProgress();
}
