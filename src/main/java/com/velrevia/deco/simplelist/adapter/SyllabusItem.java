/*
 * Syllabus row pairing a display name (primary text) with a PDF path (secondary text), returned
 * unchanged by the two getters.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class SyllabusItem extends BaseAdapterItem {


    public SyllabusItem(final String name, final String path) {
        super(name, path);
    }


    public String getSyllabusName() {
        return primaryText;
    }

    public String getSyllabusPDFPath(){return secondaryText;}
}
