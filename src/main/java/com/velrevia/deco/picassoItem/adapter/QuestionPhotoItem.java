/*
 * Row model for a questionnaire entry: the asker's name and the question date become the RowItem
 * labels, next to the question text, the asker's photo path and the list of replies.
 * ListImagePresenterImpl builds these, and PhotoListAdapter renders them as view type 1.
 */
package com.velrevia.deco.picassoItem.adapter;

import com.velrevia.deco.adapterItems.RowItem;
import com.velrevia.deco.models.questionnaire.AllReply;

import java.util.ArrayList;

public class QuestionPhotoItem extends RowItem {
    private String mQuestion;
    private String mPhoto;
    private ArrayList<AllReply> mReplyList;

    public QuestionPhotoItem(String askUserName, String qDate, String question, String photo, ArrayList<AllReply> allReplies) {
        super(askUserName, qDate);
        this.mQuestion = question;
        this.mPhoto = photo;
        this.mReplyList = allReplies;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public ArrayList<AllReply> getReplyList() {
        return mReplyList;
    }
}
