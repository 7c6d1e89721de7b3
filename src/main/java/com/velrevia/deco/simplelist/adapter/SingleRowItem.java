/*
 * Generic one-line row with a name, an id and an int type; ViewHolderExamRowItem uses the type to
 * choose which callback receives a click.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class SingleRowItem extends BaseAdapterItem {

    private int mType;

    public SingleRowItem(String name, String id, int type) {
        super(name, id);
        this.mType = type;
    }

    /**
     * mType keeps its default of 0, so ViewHolderExamRowItem treats these rows as type 0.
     */
    public SingleRowItem(String name) {
        super(name);
    }

    public String getObjectName() {
        return primaryText;
    }

    public String getId() {
        return secondaryText;
    }

    public int getType() {
        return mType;
    }
}
