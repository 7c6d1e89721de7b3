/*
 * Upcoming-activity row: the activity description is stored as primary text and its date string as
 * secondary text, and both are returned unchanged.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class UpcomingActivityItem extends BaseAdapterItem {

    public UpcomingActivityItem(final String activity, final String date) {
        super(activity, date);
    }

    public String getActivity() {
        return primaryText;
    }

    public String getDate() {
        return secondaryText;
    }
}
