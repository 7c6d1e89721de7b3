package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class ThoughtItem extends BaseAdapterItem {


    /**
     * submitter is stored as secondaryText and is what getSubmitter returns.
     */
    public ThoughtItem(String thoughtOfTheDay, String submitter) {
        super(thoughtOfTheDay, submitter);
    }

    public String getThought() {
        return primaryText;
    }

    public String getSubmitter() {
        return secondaryText;
    }

}
