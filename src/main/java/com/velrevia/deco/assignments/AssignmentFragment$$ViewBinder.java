/*
 * Binds AssignmentFragment's recycler view and floating button from the source view and routes
 * button clicks to UploadAssignmentScreen; the returned Unbinder undoes those bindings one time
 * only.
 */
package com.velrevia.deco.assignments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class AssignmentFragment$$ViewBinder<T extends AssignmentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AssignmentFragment> implements Unbinder {
    protected T target;

    private View view2131296297;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired call throws if the id is absent from the source, so the layout must hold
      // both views.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.item_list_view, "field 'mRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_assignment, "field 'btn_assignment' and method 'UploadAssignmentScreen'");
      target.btn_assignment = finder.castView(view, R.id.btn_assignment, "field 'btn_assignment'");
      // The button view is kept so that unbind can remove its click listener.
      view2131296297 = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks before it calls the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.UploadAssignmentScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.btn_assignment = null;

      view2131296297.setOnClickListener(null);
      view2131296297 = null;

      this.target = null;
    }
  }
}
