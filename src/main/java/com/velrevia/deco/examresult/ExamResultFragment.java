/*
 * Shows the results of one exam: its name and one CustomSubjectView row for each subject inside
 * the mSubjectDetail container. newInstance puts the Exam into the argument bundle. onCreate reads
 * it back, together with a userType string from the "AppPrefs" shared preferences. onViewCreated
 * then fills the bound views, so mExam and the bound fields must both be set before that point.
 */
package com.velrevia.deco.examresult;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.Exam;

import rx.Observable;

public class ExamResultFragment extends DecoraBaseFragment {

    @BindView(R.id.lyt_subject_grade)
    LinearLayout mSubjectDetail;
    @BindView(R.id.txv_exam_name)
    TextView mExamName;
    @BindView(R.id.txv_sm)
    TextView mSm;
    @BindView(R.id.txv_tm)
    TextView mTm;
    @BindView(R.id.txv_grade)
    TextView mGrade;

    private Exam mExam;
    private String mUserType;

    /**
     * Bundle key used both to write the Exam in newInstance and to read it in onCreate.
     */
    private static final String DATA = "e_r_key";

    public static ExamResultFragment newInstance(@NonNull Exam exam) {
        Bundle arg = new Bundle();
        arg.putParcelable(DATA, exam);
        ExamResultFragment fragment = new ExamResultFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void setToolbarTitle() {

    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_exam_score, container, false);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, mExam stays null.
        if (getArguments() != null) {
            mExam = getArguments().getParcelable(DATA);
        }
        SharedPreferences appPrefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Gives an empty string when no userType has been stored.
        mUserType = appPrefs.getString("userType", "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSubjectScores();
    }

    /**
     * Subjects become rows in list order. Existing children of mSubjectDetail are not removed
     * first, so each call appends one more full set of rows.
     */
    void setSubjectScores() {
        mExamName.setText(mExam.getExamName());
        Observable.from(mExam.getSubjectList())
                .map(subject -> {
                    // Each row is built with the fragment's current context, which getContext
                    // returns only while the fragment is attached.
                    CustomSubjectView customSubjectView = new CustomSubjectView(getContext());
                    customSubjectView.setSubjectDetail(subject);
                    return customSubjectView;
                })
                .forEach(mSubjectDetail::addView);
    }
}
