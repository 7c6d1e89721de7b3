/*
 * Questionnaire entry: date and submitter map to the base item's primary and secondary text, and
 * the question text is held in its own field.
 */
package com.velrevia.deco.simplelist.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;

public class QuestionnaireItem extends BaseAdapterItem {

    private final String mQuestion;

    public QuestionnaireItem(final String date, final String submitter, final String question) {
        super(date, submitter);
        this.mQuestion = question;
    }

    public String getDate() {
        return primaryText;
    }

    public String getSubmitter() {
        return secondaryText;
    }

    public String getQuestion() {
        return mQuestion;
    }
}
