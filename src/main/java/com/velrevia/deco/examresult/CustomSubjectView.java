/*
 * Extends LinearLayout to show one subject's score row: its name, maximum marks, marks secured and
 * grade. The constructor inflates the row layout into this view and finds the four TextViews.
 * setSubjectDetail can therefore be called any time after construction, and it copies the
 * Subject's four strings into them unchanged.
 */
package com.velrevia.deco.examresult;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.models.Subject;

public class CustomSubjectView extends LinearLayout {

    private final LayoutInflater mInflater;
    private TextView mSubjectName, mTotalMarks, mMarksSecured, mGrade;

    public CustomSubjectView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        initialize();
    }

    private void initialize() {
        // With attachToRoot set to true, inflate returns the root it attached to, so ownerView is
        // this view itself and the cast holds.
        LinearLayout ownerView = (LinearLayout) mInflater.inflate(R.layout.view_subject_score_section, this, true);
        mSubjectName = ownerView.findViewById(R.id.txv_subject_name);
        mGrade = ownerView.findViewById(R.id.txv_grade_secured);
        mTotalMarks = ownerView.findViewById(R.id.txv_total_marks);
        mMarksSecured = ownerView.findViewById(R.id.txv_marks_secured);
    }

    public void setSubjectDetail(Subject subjectDetail) {

        String sub = subjectDetail.getSubjectName();
        String tm = subjectDetail.getMaxMarks();
        String sm = subjectDetail.getMark();
        String gra = subjectDetail.getGrade();

        mSubjectName.setText(sub);
        mTotalMarks.setText(tm);
        mMarksSecured.setText(sm);
        mGrade.setText(gra);

    }
}
