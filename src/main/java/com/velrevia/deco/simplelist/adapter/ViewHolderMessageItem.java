package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.CalendarUtil;

import java.util.Date;

public class ViewHolderMessageItem extends BaseRecyclerViewHolder {

    private final TextView mPrimaryText;
    private final TextView mSecondaryText;

    public ViewHolderMessageItem(final View itemView) {
        super(itemView);
        this.mPrimaryText = itemView.findViewById(R.id.txv_label_primary);
        this.mSecondaryText = itemView.findViewById(R.id.txv_label_secondary);
    }

    @Override
    public void setItem(final BaseAdapterItem item, final int pos) {
        final MessageItem messageItem = (MessageItem) item;
        String message = messageItem.getMessage();
        // Entities are removed, not replaced by spaces: "a&nbsp;b" becomes "ab".
        message = message.replaceAll("&nbsp;", "");
        // The same applies to &quot;: the quote character is dropped, not restored.
        message = message.replaceAll("&quot;", "");

        // Both labels must exist in the layout; if either is missing, neither is set.
        if (mPrimaryText != null && mSecondaryText != null) {
            mPrimaryText.setText(message);
            try {
                // The stored timestamp must match this pattern exactly. Any parse or format
                // failure is caught and the label is cleared, so a recycled row does not keep a
                // previous message's date.
                final Date date = CalendarUtil.stringToDate(messageItem.getDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                final String newDateAsString = CalendarUtil.dateToString(date, "dd-MM-yyyy");
                mSecondaryText.setText(newDateAsString);
            } catch (Exception e) {
                e.printStackTrace();
                mSecondaryText.setText("");
            }
        }
    }
}
