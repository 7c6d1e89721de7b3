/*
 * A profile row pairing a label with a value, kept in and read back from the base item's primary
 * and secondary text.
 */
package com.velrevia.deco.profile.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class DetailItem extends BaseAdapterItem {

    public DetailItem(String label, String value) {
        super(label, value);
    }

    public String getLabel() {
        return this.primaryText;
    }

    public String getValue() {
        return this.secondaryText;
    }
}
