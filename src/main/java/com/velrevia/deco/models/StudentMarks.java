/*
 * Models a reply whose "records" array Gson decodes into a list of Exam objects; the list stays
 * empty when the key is absent.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentMarks extends Response {
    @SerializedName("records")
    private ArrayList<Exam> examList = new ArrayList<>();

    public ArrayList<Exam> getExamList() {
        return examList;
    }
}
