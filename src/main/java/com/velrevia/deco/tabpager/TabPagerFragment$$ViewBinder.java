/*
 * Wires the fragment's tab strip and view pager fields to their views in the inflated layout, and
 * returns an unbinder that clears them again. The unbinder keeps the target until unbind is
 * called, and a second unbind call throws.
 */
package com.velrevia.deco.tabpager;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class TabPagerFragment$$ViewBinder<T extends com.velrevia.deco.tabpager.TabPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velrevia.deco.tabpager.TabPagerFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name if the source has no view of that id or that
      // view is not of the given type.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.weekdays_tabs, "field 'tabLayout'", TabLayout.class);
      target.timetableViewPager = finder.findRequiredViewAsType(source, R.id.time_table_view_pager, "field 'timetableViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tabLayout = null;
      target.timetableViewPager = null;

      target = null;
    }
  }
}
