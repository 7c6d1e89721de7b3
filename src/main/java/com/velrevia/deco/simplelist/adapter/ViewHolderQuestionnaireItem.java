/*
 * Shows one questionnaire entry. The constructor looks up the date, user and question TextViews
 * once, and setItem fills them from a QuestionnaireItem.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.StringUtils;

public class ViewHolderQuestionnaireItem extends BaseRecyclerViewHolder {
    private final TextView mDate;

    private final TextView mUser;

    private final TextView mQuestion;

    /**
     * Instantiates a new Questionnaire view holder.
     *
     * @param itemView the item view
     */
    public ViewHolderQuestionnaireItem(View itemView) {
        super(itemView);
        this.mDate = itemView.findViewById(R.id.txv_question_date);
        this.mUser = itemView.findViewById(R.id.txv_question_user);
        this.mQuestion = itemView.findViewById(R.id.txv_question);
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        // An item that is not a QuestionnaireItem fails here with a ClassCastException.
        QuestionnaireItem questionnaireItem = (QuestionnaireItem) item;

        String question = questionnaireItem.getQuestion();
        // A null question skips the update, so the view keeps whatever text it already holds.
        if(question != null)
        {
            // Only the "&nbsp;" entity is removed; other HTML entities stay in the text.
            question = question.replaceAll("&nbsp;","");
            mQuestion.setText(question);
        }

        // StringUtils.format combines the parts, so the date line reads "On" followed by the date,
        // and the user line reads the submitter followed by "asks".
        mDate.setText(StringUtils.format(new String[]{"On", questionnaireItem.getDate()}));
        mUser.setText(StringUtils.format(new String[]{questionnaireItem.getSubmitter(), "asks"}));
    }
}
