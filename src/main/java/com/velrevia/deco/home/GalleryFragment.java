/*
 * Offers four buttons that each open one section of the school website in whatever app handles the
 * link. onViewCreated finds the buttons, makes this fragment their click listener and reads the
 * site's base path from shared preferences. onClick appends the section path for the pressed
 * button, and showUrl fires a view intent for the result. The toolbar shows the gallery title with
 * back navigation enabled.
 */
package com.velrevia.deco.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;

public class GalleryFragment extends DecoraBaseFragment implements View.OnClickListener {


    /**
     * Each path begins with a slash and is joined to the stored base by plain string
     * concatenation, so a base X gives X/DynamicModules/PhotoGallery/.
     */
    public static final String PHOTO_GALLERY_PATH = "/DynamicModules/PhotoGallery/";
    public static final String VIDEO_GALLERY_PATH = "/DynamicModules/VideoGallery/";
    public static final String MEDIA_GALLERY_PATH = "/DynamicModules/MediaGallery/mediagallery.aspx";
    public static final String KINDER_GALLERY_PATH = "/DynamicModules/KinderGarten/Default.aspx";
    private Button mBtnPhotoGallery;
    private Button mBtnVideoGallery;
    private Button mBtnMediaGallery;
    private Button mBtnKinderGallery;
    private String mWebsiteUrl;

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_gallery);
        setBackEnabled();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnPhotoGallery = view.findViewById(R.id.btn_photo_gallery);
        mBtnVideoGallery = view.findViewById(R.id.btn_video_gallery);
        mBtnMediaGallery = view.findViewById(R.id.btn_media_gallery);
        mBtnKinderGallery = view.findViewById(R.id.btn_kinder_gallery);
        mBtnPhotoGallery.setOnClickListener(this);
        mBtnVideoGallery.setOnClickListener(this);
        mBtnMediaGallery.setOnClickListener(this);
        mBtnKinderGallery.setOnClickListener(this);
        // Read each time the view is created, so a changed preference is picked up when the screen
        // is rebuilt.
        mWebsiteUrl = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("WebSitePath", "");

    }

    @Override
    public void onClick(View v) {
        // Ids other than the four buttons fall through without opening anything.
        switch (v.getId()) {
            case R.id.btn_photo_gallery:
                showUrl(mWebsiteUrl + GalleryFragment.PHOTO_GALLERY_PATH);
                break;
            case R.id.btn_video_gallery:
                showUrl(mWebsiteUrl + GalleryFragment.VIDEO_GALLERY_PATH);
                break;
            case R.id.btn_media_gallery:
                showUrl(mWebsiteUrl + GalleryFragment.MEDIA_GALLERY_PATH);
                break;
            case R.id.btn_kinder_gallery:
                showUrl(mWebsiteUrl + GalleryFragment.KINDER_GALLERY_PATH);
                break;
        }
    }

    /**
     * Uri.parse does not validate the string; if no installed app handles ACTION_VIEW for the
     * result, startActivity throws ActivityNotFoundException.
     */
    public void showUrl(String Url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
    }
}
