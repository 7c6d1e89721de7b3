/*
 * Binds five view fields of an ExamResultFragment to views found by id in the source, and clears
 * them again. bind returns an InnerUnbinder whose constructor does every lookup through
 * findRequiredViewAsType. That call fails if a view is missing or has the wrong type, and its
 * error names the field from the quoted description. unbind sets the same five fields to null and
 * then drops its own target.
 */
package com.velrevia.deco.examresult;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ExamResultFragment$$ViewBinder<T extends ExamResultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExamResultFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mSubjectDetail = finder.findRequiredViewAsType(source, R.id.lyt_subject_grade, "field 'mSubjectDetail'", LinearLayout.class);
      target.mExamName = finder.findRequiredViewAsType(source, R.id.txv_exam_name, "field 'mExamName'", TextView.class);
      target.mSm = finder.findRequiredViewAsType(source, R.id.txv_sm, "field 'mSm'", TextView.class);
      target.mTm = finder.findRequiredViewAsType(source, R.id.txv_tm, "field 'mTm'", TextView.class);
      target.mGrade = finder.findRequiredViewAsType(source, R.id.txv_grade, "field 'mGrade'", TextView.class);
    }

    @Override
    public void unbind() {
      // Only the first unbind succeeds, because it ends by setting target to null and any later
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSubjectDetail = null;
      target.mExamName = null;
      target.mSm = null;
      target.mTm = null;
      target.mGrade = null;

      this.target = null;
    }
  }
}
