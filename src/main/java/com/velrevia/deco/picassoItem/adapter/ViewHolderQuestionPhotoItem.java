/*
 * Shows one question that has a photo: the asker, the date, the question text, whether replies
 * exist, and an image loaded with Picasso from a URL prefix. The constructor binds the views and
 * keeps the URL prefix and the click callback that every row shares. setItem fills the views each
 * time the row is bound. onClick, reached through the generated binder's card listener, hands the
 * bound item's replies to the callback.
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

public class ViewHolderQuestionPhotoItem extends BaseRecyclerViewHolder {

    /**
     * Package-visible, not private, so the generated binder can assign these views directly.
     */
    ImageView photo;
    TextView mAskedDate;
    TextView mUserName;
    TextView mReplies;
    TextView mQuestion;
    ProgressBar progressBar;
    CardView mCardView;
    private QuestionPhotoItem photoItem;
    private String mPanelurl;
    private PhotoListAdapter.OnPhotoClick mCallback;

    ViewHolderQuestionPhotoItem(View baseView, String panelUrl, PhotoListAdapter.OnPhotoClick callback) {
        super(baseView);
        // Must run before setItem, since every view field stays null until the binder fills it.
        ButterKnife.bind(this, baseView);
        mPanelurl = panelUrl;
        this.mCallback = callback;
    }

    @Override
    public void setItem(final BaseAdapterItem baseAdapterItem, int rowPos) {
        // The cast fails with ClassCastException if the adapter binds any other item type to this
        // holder.
        photoItem = (QuestionPhotoItem) baseAdapterItem;
        // getQuestion must not return null; each literal "&nbsp;" becomes a space, so
        // "What&nbsp;is" shows as "What is".
        String questn = photoItem.getQuestion().replaceAll("&nbsp;", " ");
        mAskedDate.setText(StringUtils.format("On", photoItem.getSecondaryLabel()));
        mUserName.setText(StringUtils.format(photoItem.getPrimaryLabel(), "asks"));
        mQuestion.setText(questn);
        // The replies label shows only for a non-null, non-empty reply list; a null list and a
        // list of size 0 both hide it.
        boolean noReplies = photoItem.getReplyList() == null || photoItem.getReplyList().size() == 0;
        mReplies.setVisibility(noReplies ? View.GONE : View.VISIBLE);
        // The image URL is the panel URL plus the trimmed photo name; if either is empty, no
        // request is made and the placeholder is shown directly; a recycled row drops the load it
        // started and the photo it showed.
        if (!StringUtils.isEmpty(mPanelurl) && !StringUtils.isEmpty(photoItem.getPhoto())) {
            // fit() scales the image to the view's measured bounds, so the request waits until the
            // view has been laid out.
            Picasso.with(getView().getContext()).load(mPanelurl + photoItem.getPhoto().trim()).fit().into(photo, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                    photo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                    photo.setVisibility(View.VISIBLE);
                    photo.setBackgroundDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_no_image));
                }
            });
        } else {
            Picasso.with(getView().getContext()).cancelRequest(photo);
            photo.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
            photo.setVisibility(View.VISIBLE);
            photo.setBackgroundDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_no_image));
        }
    }

    /**
     * Passes the replies of the item most recently bound to this holder; the list may be null or
     * empty, since setItem accepts both.
     */
    void onClick() {
        if (mCallback != null) {
            mCallback.onQuestionClick(photoItem.getReplyList());
        }
    }
}
