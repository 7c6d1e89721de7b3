/*
 * Shows a mixed list of PhotoItem and QuestionPhotoItem rows in a RecyclerView. getItemViewType
 * maps each item's class to a type code, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder hands the item to that holder's setItem. Every holder receives the
 * same panel URL and click callback when it is created.
 */
package com.velrevia.deco.picassoItem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.models.questionnaire.AllReply;

import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Callback handed to every holder: onPhotoClick receives a photo row's id and login username,
     * onQuestionClick a question's replies.
     */
    public interface  OnPhotoClick {
        void onPhotoClick(String id,String studentUsername);
        void onQuestionClick(ArrayList<AllReply> replylist);
    }

    /**
     * The caller's list is kept by reference, so later changes to it appear only after the adapter
     * is notified.
     */
    private final List<BaseAdapterItem> mAdapterItems;
    private final String mPanelUrl;
    private final OnPhotoClick mCallback;

    public PhotoListAdapter(final List<BaseAdapterItem> adapterItems, final String panelUrl, final OnPhotoClick onPhotoClick) {
        mAdapterItems = adapterItems;
        mPanelUrl = panelUrl;
        mCallback = onPhotoClick;

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolderPhotoItem(inflate(parent, R.layout.view_photo_row), mPanelUrl, mCallback);
            case 1:
                return new ViewHolderQuestionPhotoItem(inflate(parent, R.layout.view_teacher_ques), mPanelUrl, mCallback);
            // Type -1, which getItemViewType returns for any other item class, lands here and gets
            // no holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {
        holder.setItem(mAdapterItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Counts every item, including any whose class maps to type -1.
        return mAdapterItems.size();
    }

    // 0 = photo row, 1 = question row, -1 = unknown
    @Override
    public int getItemViewType(int position) {
        final BaseAdapterItem item = mAdapterItems.get(position);
        if (item instanceof PhotoItem) {
            return 0;
        } else if (item instanceof QuestionPhotoItem) {
            return 1;
        }
        else {
            return -1;
        }
    }

    private View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
