/*
 * Fills ViewPagerFragment's mPeriodsListView with the RecyclerView found by item_list_view in the
 * given source, and nulls it again on unbind. bind() delegates to InnerUnbinder, which holds the
 * target between the two steps.
 */
package com.velrevia.deco.timetable;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewPagerFragment$$ViewBinder<T extends com.velrevia.deco.timetable.ViewPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velrevia.deco.timetable.ViewPagerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails if the layout lacks item_list_view or if that view is not a RecyclerView. Subclasses
      // such as PeriodFragment use the field only after this runs.
      target.mPeriodsListView = finder.findRequiredViewAsType(source, R.id.item_list_view, "field 'mPeriodsListView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws because the target was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPeriodsListView = null;

      this.target = null;
    }
  }
}
