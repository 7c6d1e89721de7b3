/*
 * Connects AssignDeassignFragment's recycler view and its assign and deassign buttons to views
 * found in the given source, and routes button clicks to the fragment's assign and deassign
 * methods. Binding returns an unbinder that keeps the target and both button views, so unbind can
 * null the fragment's fields and remove both click listeners. Unbind works once; a second call
 * throws IllegalStateException because the target was cleared.
 */
package com.velrevia.deco.assignments.assignDeassign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class AssignDeassignFragment$$ViewBinder<T extends AssignDeassignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup and wiring happens in the InnerUnbinder constructor, so the views must already
    // exist in source when bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AssignDeassignFragment> implements Unbinder {
    protected T target;

    private View view2131296296;

    private View view2131296300;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails if the id is missing, and the quoted text names the field and
      // method in that error.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.class_list, "field 'mRecyclerView'", RecyclerView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_assign, "field 'mAssign' and method 'assign'");
      target.mAssign = finder.castView(view, R.id.btn_assign, "field 'mAssign'");
      // Kept so unbind can remove this button's listener.
      view2131296296 = view;
      // Debounced so a burst of quick taps is less likely to call assign more than once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.assign();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_deassign, "field 'mDeassign' and method 'deassign'");
      target.mDeassign = finder.castView(view, R.id.btn_deassign, "field 'mDeassign'");
      view2131296300 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deassign();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind ends by setting target to null, so this check catches a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.mAssign = null;
      target.mDeassign = null;

      view2131296296.setOnClickListener(null);
      view2131296296 = null;
      view2131296300.setOnClickListener(null);
      view2131296300 = null;

      this.target = null;
    }
  }
}
