package com.velrevia.deco.models.questionnaire;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;

/**
 * Response whose "records" key holds questions, each with the asker and its replies.
 */
public class TeacherQuestionnaireList extends Response {

    @SerializedName("records")
    private ArrayList<Question> questionList = new ArrayList<>();

    public ArrayList<Question> getQuestionList() {
        return questionList;
    }

    public class Question {
        @SerializedName("Qid")
        private String qid;
        @SerializedName("Question")
        private String question;
        @SerializedName("QDate")
        private String qDate;
        @SerializedName("AskUserName")
        private String askUserName;
        @SerializedName("AskUserPhoto")
        private String askUserPhoto;
        /**
         * Gson builds this inner class without running a constructor, so a missing "AllReply" key
         * leaves the list null.
         */
        @SerializedName("AllReply")
        private ArrayList<AllReply> allReply;

        public String getQuestion() {
            return question;
        }

        public String getqDate() {
            return qDate;
        }

        public String getAskUserName() {
            return askUserName;
        }

        public String getAskUserPhoto() {
            return askUserPhoto;
        }

        public ArrayList<AllReply> getAllReply() {
            return allReply;
        }
    }
}
