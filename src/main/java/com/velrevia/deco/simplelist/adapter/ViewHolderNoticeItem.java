/*
 * Shows one notice row. setItem fills the date, the heading and an action label from a NoticeItem
 * and keeps that item. noticeClick, wired to the label by the view binder, hands the kept item to
 * the callback. The TextView fields are package-private so the binder can assign them.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.StringUtils;

public class ViewHolderNoticeItem extends BaseRecyclerViewHolder {
    TextView mDate;
    TextView mNoticeHeading;
    TextView mNoticeText;

    private final OnNoticeItemClickEventCallback mCallback;
    NoticeItem mNoticeItem;

    /**
     * Instantiates a new List item view holder.
     *
     * @param itemView the item view
     */
    public ViewHolderNoticeItem(View itemView, OnNoticeItemClickEventCallback callback) {
        super(itemView);
        this.mCallback = callback;
    }

    /**
     * Sets the item.
     *
     * @param item     the item
     * @param position the position
     */
    @Override
    public void setItem(BaseAdapterItem item, int position) {
        mNoticeItem = (NoticeItem) item;
        // getHeading() must not be null, and only the "&nbsp;" entity is stripped.
        String notice = mNoticeItem.getHeading().replaceAll("&nbsp;","");
        if (mDate != null && mNoticeHeading != null) {
            // Only the first six characters are shown, upper-cased, so getDate() needs at least
            // six characters; for example "12 Mar 2020" becomes "12 MAR".
            mDate.setText(mNoticeItem.getDate().substring(0,6).toUpperCase());
            mNoticeHeading.setText(notice);
        }
        // A download product takes precedence, and then the label offers the download; with only
        // notice text the label reads "Read More", and with neither it is blank.
        if( StringUtils.isEmpty(mNoticeItem.getDownloadProd()) && !StringUtils.isEmpty(mNoticeItem.getNoticeText()))
            mNoticeText.setText("Read More");
        else if(!StringUtils.isEmpty(mNoticeItem.getDownloadProd()))
            mNoticeText.setText("Click here to download");
        else
            mNoticeText.setText("");
    }

    public void noticeClick(){
        // An empty label means the row has nothing to open, so the callback fires only for rows
        // that got one of the two prompts in setItem.
        if(!StringUtils.isEmpty(mNoticeText.getText())) {
            mCallback.onNoticeClick(mNoticeItem);
        }
    }

    /**
     * The Interface OnNoticeItemClickEventCallback.
     */
    public interface OnNoticeItemClickEventCallback {

        /**
         * On notice click.
         *
         * @param item the notice item
         */
        void onNoticeClick(NoticeItem item);
    }
}
