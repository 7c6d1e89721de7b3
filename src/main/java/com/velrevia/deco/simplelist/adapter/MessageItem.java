/*
 * Message row holding the text as primary and a raw timestamp string as secondary;
 * ViewHolderMessageItem strips entities from the text and reformats the date.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class MessageItem extends BaseAdapterItem {

    public MessageItem(final String message, final String date) {
        super(message, date);
    }

    public String getMessage() {
        return primaryText;
    }

    public String getDate() {
        return secondaryText;
    }
}
