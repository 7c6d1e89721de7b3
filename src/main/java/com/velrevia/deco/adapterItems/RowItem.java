/*
 * Two-text list item that exposes its primary and secondary texts as row labels.
 */
package com.velrevia.deco.adapterItems;

public class RowItem extends BaseAdapterItem {
    public RowItem(String primaryText, String secondaryText) {
        super(primaryText, secondaryText);
    }

    public String getPrimaryLabel() {
        return primaryText;
    }

    public String getSecondaryLabel() {
        return secondaryText;
    }
}
