/*
 * Wires the RecyclerView field of a PrincipalHomeFragment through ButterKnife. bind creates an
 * InnerUnbinder, whose constructor finds the required view with id menu_list_recycler_view in
 * source and assigns it, and unbind later sets that field and the held target to null.
 */
package com.velrevia.deco.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class PrincipalHomeFragment$$ViewBinder<T extends PrincipalHomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PrincipalHomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.menu_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is nulled at the end of unbind, a second unbind call throws here rather
      // than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
