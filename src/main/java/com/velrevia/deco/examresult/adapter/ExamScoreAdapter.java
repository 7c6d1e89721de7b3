/*
 * RecyclerView adapter that shows one item per exam, using the same exam score layout as
 * ExamResultFragment. onCreateViewHolder inflates that layout without attaching it.
 * onBindViewHolder passes the exam at the given position to the holder, which sets the exam name
 * and rebuilds the subject rows.
 */
package com.velrevia.deco.examresult.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.examresult.CustomSubjectView;
import com.velrevia.deco.models.Exam;

import java.util.ArrayList;

import rx.Observable;

public class ExamScoreAdapter extends RecyclerView.Adapter<ExamScoreAdapter.ScoreViewHolder>  {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly and getItemCount follows its size.
     */
    private ArrayList<Exam> mExamList = new ArrayList<>();

    public ExamScoreAdapter(ArrayList<Exam> examList) {
        mExamList = examList;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreViewHolder(inflate(parent, R.layout.view_exam_score));
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        holder.setSubjectScores(mExamList.get(position));
    }

    @Override
    public int getItemCount() {
        return mExamList.size();
    }

    private View inflate(ViewGroup parent, int layoutRes) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that subject rows are created with the item view's context when the holder is
         * bound.
         */
        private final View mView;
        private final TextView mExamName;
        private final LinearLayout mSubjectDetail;

        ScoreViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            mSubjectDetail = itemView.findViewById(R.id.lyt_subject_grade);
            mExamName = itemView.findViewById(R.id.txv_exam_name);
        }

        /**
         * For each subject of the exam, a CustomSubjectView built with the item view's context is
         * added to mSubjectDetail in list order, in place of the rows of the exam bound before.
         */
        void setSubjectScores(Exam exam) {
            mExamName.setText(exam.getExamName());
            // Holders are reused for other positions, so without this a rebound holder would keep
            // the earlier exam's rows as well as the new ones.
            mSubjectDetail.removeAllViews();
            Observable.from(exam.getSubjectList())
                    .map(subject -> {
                        CustomSubjectView customSubjectView = new CustomSubjectView(mView.getContext());
                        customSubjectView.setSubjectDetail(subject);
                        return customSubjectView;
                    })
                    .forEach(mSubjectDetail::addView);
        }
    }
}
