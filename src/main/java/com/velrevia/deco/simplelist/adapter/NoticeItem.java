/*
 * Notice row: the date and heading are the base item's primary and secondary text, and the notice
 * body and download reference are separate fields.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class NoticeItem extends BaseAdapterItem {

    private final String mNoticeText;
    /**
     * Public as well as returned by getDownloadProd, so callers can read it either way; being
     * final, it cannot be changed after construction.
     */
    public final String mDownloadProd;

    public NoticeItem(final String noticeDate, final String heading, final String noticeText, final String downloadProd) {
        super(noticeDate, heading);
        this.mNoticeText = noticeText;
        this.mDownloadProd = downloadProd;
    }

    public String getDate() {
        return primaryText;
    }

    public String getHeading() {
        return secondaryText;
    }

    public String getNoticeText() {
        return mNoticeText;
    }

    public String getDownloadProd() {
        return mDownloadProd;
    }
}
