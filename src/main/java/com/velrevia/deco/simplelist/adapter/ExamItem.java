/*
 * Exam-result row: the academic year and front-side PDF are stored as the base item's primary and
 * secondary text, and the back-side PDF gets its own field.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class ExamItem extends BaseAdapterItem {

    private final String mBackSide;

    public ExamItem(final String acadYear, final String frontSide, final String backSide) {
        super(acadYear, frontSide);
        this.mBackSide = backSide;

    }

    public String getAcademicYear() {
        return primaryText;
    }

    public String getBackSidePdf() {
        return mBackSide;
    }

    public String getFrontSidePdf() {
        return secondaryText;
    }
}
