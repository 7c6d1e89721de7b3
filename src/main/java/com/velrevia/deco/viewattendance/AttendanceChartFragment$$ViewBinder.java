/*
 * Binds the views of an AttendanceChartFragment layout to the fragment's fields, sends clicks on
 * the switch-back view to onSwitch, and undoes all of it on unbind. bind returns an InnerUnbinder,
 * and that constructor does every lookup and attaches the listener. The unbinder keeps the target
 * and the clicked view so that unbind can clear the fields and detach the listener.
 */
package com.velrevia.deco.viewattendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class AttendanceChartFragment$$ViewBinder<T extends AttendanceChartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AttendanceChartFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the switch-back view, because unbind clears the target's mSwitchBack and still has to
     * remove this view's click listener.
     */
    private View view2131296488;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup is required and carries a description string, so a view missing from the
      // layout fails here at bind time and not later at use.
      target.mMonthList = finder.findRequiredViewAsType(source, R.id.item_list_view, "field 'mMonthList'", RecyclerView.class);
      target.mViewSwitcher = finder.findRequiredViewAsType(source, R.id.view_switcher_attendance, "field 'mViewSwitcher'", ViewSwitcher.class);
      view = finder.findRequiredView(source, R.id.switch_back_text_view, "field 'mSwitchBack' and method 'onSwitch'");
      target.mSwitchBack = finder.castView(view, R.id.switch_back_text_view, "field 'mSwitchBack'");
      view2131296488 = view;
      // The debouncing listener drops clicks that come too close to the previous one, so a double
      // tap calls onSwitch only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSwitch();
        }
      });
      target.mMonthAttendanceList = finder.findRequiredViewAsType(source, R.id.monthly_attendance_list, "field 'mMonthAttendanceList'", RecyclerView.class);
      target.mDate = finder.findRequiredViewAsType(source, R.id.txv_mth_date, "field 'mDate'", TextView.class);
      target.mDay = finder.findRequiredViewAsType(source, R.id.txv_mth_day, "field 'mDay'", TextView.class);
      target.mStatus = finder.findRequiredViewAsType(source, R.id.txv_status, "field 'mStatus'", TextView.class);
    }

    @Override
    public void unbind() {
      // target is set to null at the end of this method, so a second unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMonthList = null;
      target.mViewSwitcher = null;
      target.mSwitchBack = null;
      target.mMonthAttendanceList = null;
      target.mDate = null;
      target.mDay = null;
      target.mStatus = null;

      view2131296488.setOnClickListener(null);
      view2131296488 = null;

      this.target = null;
    }
  }
}
