/*
 * Renders one PhotoItem: its labels fill three text views, and its photo path, prefixed with the
 * panel URL, is loaded with Picasso into the image view, with a no-image drawable when loading
 * fails or there is nothing to load. The constructor binds the views, so it must run before
 * setItem uses them. A tap on the card reaches onClick, which forwards the bound item's id and
 * login username to the adapter's callback.
 */
package com.velrevia.deco.picassoItem.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ViewHolderPhotoItem extends BaseRecyclerViewHolder {
    // views are bound by ViewHolderPhotoItem$$ViewBinder
    ImageView photo;
    TextView name;
    TextView labelPrimary;

    TextView labelSecondary;
    ProgressBar progressBar;

    CardView mCardView;
    /**
     * The item bound last; onClick reads it, so after recycling a tap always refers to the row
     * currently shown.
     */
    private PhotoItem photoItem;
    private String mPanelurl;
    private PhotoListAdapter.OnPhotoClick mCallback;

    ViewHolderPhotoItem(View view, String panelUrl, PhotoListAdapter.OnPhotoClick callback) {
        super(view);
        ButterKnife.bind(this, view);
        this.mPanelurl = panelUrl;
        this.mCallback = callback;
    }

    @Override
    public void setItem(final BaseAdapterItem adapterItem, int position) {

        // The cast relies on PhotoListAdapter creating this holder only for view type 0, which it
        // assigns only to PhotoItem.
        photoItem = (PhotoItem) adapterItem;
        name.setText(photoItem.getPrimaryLabel());
        labelPrimary.setText(photoItem.getSecondaryLabel());
        labelSecondary.setText(StringUtils.isEmpty(photoItem.getExtradetail()) ? "" : photoItem.getExtradetail());

        // Example: panel URL "P/" and photo " a.jpg " load "P/a.jpg"; only the photo path is
        // trimmed, and fit() scales the image to the view's size.
        if (!StringUtils.isEmpty(mPanelurl) && !StringUtils.isEmpty(photoItem.getPhoto()))
            Picasso.with(getView().getContext())
                    .load(mPanelurl + photoItem.getPhoto().trim())
                    .fit()

                    .into(photo, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Success and failure both hide the spinner and show the image view;
                            // only failure also sets the no-image drawable as the background.
                            progressBar.setVisibility(View.GONE);
                            photo.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                            photo.setVisibility(View.VISIBLE);

                            photo.setBackgroundDrawable(ContextCompat.getDrawable(getView().getContext(),
                                    R.drawable.ic_no_image));
                        }


                    });
        else {
            // Same end state as a failed load, used when the panel URL or the photo path is empty.
            // A recycled row drops the load it started and the photo it showed.
            Picasso.with(getView().getContext()).cancelRequest(photo);
            photo.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
            photo.setVisibility(View.VISIBLE);
            photo.setBackgroundDrawable(ContextCompat.getDrawable(getView().getContext(),
                    R.drawable.ic_no_image));
        }
    }

    void onClick() {
        if (mCallback != null) {
            // Only a non-empty id is forwarded; the presenter sets ids only on teacher-student
            // rows (student id) and mate rows (username).
            if (!StringUtils.isEmpty(photoItem.getId())) {
                mCallback.onPhotoClick(photoItem.getId(),photoItem.getStudentUsername());
            }
        }
    }
}
