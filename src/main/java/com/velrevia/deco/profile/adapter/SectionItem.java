/*
 * A section header row holding only a label, kept in the base item's primary text.
 */
package com.velrevia.deco.profile.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class SectionItem extends BaseAdapterItem {

    public SectionItem(String label) {
        super(label);
    }

    public String getLabel() {
        return this.primaryText;
    }
}
