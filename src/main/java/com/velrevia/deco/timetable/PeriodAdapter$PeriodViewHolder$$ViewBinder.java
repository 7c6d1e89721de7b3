/*
 * Wires a PeriodViewHolder's three TextView fields to views looked up by id in the given source,
 * and clears them again on request. bind() hands all the work to an InnerUnbinder, whose
 * constructor does the lookups and keeps the target until unbind() releases it.
 */
package com.velrevia.deco.timetable;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class PeriodAdapter$PeriodViewHolder$$ViewBinder<T extends PeriodAdapter.PeriodViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PeriodAdapter.PeriodViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and type-checked: findRequiredViewAsType fails if an id is absent or
     * its view is not a TextView, so view_period must contain all three ids.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mCount = finder.findRequiredViewAsType(source, R.id.txv_period_count, "field 'mCount'", TextView.class);
      target.mSubjectName = finder.findRequiredViewAsType(source, R.id.txv_subject, "field 'mSubjectName'", TextView.class);
      target.mTeacherName = finder.findRequiredViewAsType(source, R.id.txv_teacher, "field 'mTeacherName'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding works only once: the first call nulls the target, so a second call throws here
      // instead of repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCount = null;
      target.mSubjectName = null;
      target.mTeacherName = null;

      this.target = null;
    }
  }
}
