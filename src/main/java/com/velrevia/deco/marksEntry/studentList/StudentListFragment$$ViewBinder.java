/*
 * Connects the student list fragment to its views. The constructor looks up the RecyclerView, the
 * submit button and the total label by id, and makes a click on the button call submit. unbind
 * clears the fields and the click listener, and throws if called a second time.
 */
package com.velrevia.deco.marksEntry.studentList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class StudentListFragment$$ViewBinder<T extends StudentListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StudentListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View btnSubmitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.item_student_view, "field 'mRecyclerView'", RecyclerView.class);
      // One lookup serves both the field and the click method, so both point at the same view.
      View view = finder.findRequiredView(source, R.id.btn_submit_marks, "field 'mBtnSubmit' and method 'submit'");
      target.mBtnSubmit = finder.castView(view, R.id.btn_submit_marks, "field 'mBtnSubmit'");
      btnSubmitView = view;
      // The debouncing listener drops rapid repeat clicks, so a quick double tap cannot call
      // submit twice at once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.submit();
        }
      });
      target.mTotal = finder.findRequiredViewAsType(source, R.id.txv_max_marks, "field 'mTotal'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.mBtnSubmit = null;
      target.mTotal = null;

      // Removing the listener stops the button from keeping the fragment reachable through the
      // anonymous class.
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;

      this.target = null;
    }
  }
}
