/*
 * Callback interface with one method that receives a selected exam's id.
 */
package com.velrevia.deco.examresult.adapter;

public interface OnExamSelectedCallback {

    void onExamSelected(final int examId);

}
