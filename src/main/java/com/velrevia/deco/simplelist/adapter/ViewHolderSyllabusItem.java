/*
 * Shows a syllabus name and reports taps on it. setItem sets the text and keeps the item's PDF
 * path, and the click listener registered in the constructor passes that path to the callback. The
 * path sent is the one from the latest setItem, so a tap before any bind sends null.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderSyllabusItem extends BaseRecyclerViewHolder implements View.OnClickListener{
    private final TextView mPrimaryText;

    private final OnListItemClickEventCallback mCallback;

    private String mDownloadPath;

    public ViewHolderSyllabusItem(View itemView, OnListItemClickEventCallback listItemClickEventCallback) {
        super(itemView);
        this.mPrimaryText = itemView.findViewById(R.id.txv_item);
        // The holder itself is the listener, so the callback must be non-null by the time a click
        // arrives.
        mPrimaryText.setOnClickListener(this);
        this.mCallback = listItemClickEventCallback;
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        SyllabusItem syllabusItem = (SyllabusItem) item;

        if (mPrimaryText != null) {
            mPrimaryText.setText(syllabusItem.getSyllabusName());
        }
        mDownloadPath = syllabusItem.getSyllabusPDFPath();
    }

    /**
     * The Interface OnListItemClickEventCallback.
     */
    public interface OnListItemClickEventCallback {
        /**
         * On item click.
         *
         * @param fileID the download path
         * @param pos    the pos
         */
        void onclick(String fileID, int pos);
    }

    @Override
    public void onClick(View view) {
        // The position argument is always the constant 1, not the bound position.
        mCallback.onclick(mDownloadPath,1);
    }
}
