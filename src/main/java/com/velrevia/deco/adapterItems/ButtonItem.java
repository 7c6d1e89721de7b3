/*
 * List item whose primary text is the label of a button row.
 */
package com.velrevia.deco.adapterItems;

public class ButtonItem extends BaseAdapterItem {

    public ButtonItem(String primaryText) {
        super(primaryText);
    }

    public String getButtonLabel() {
        return primaryText;
    }
}
