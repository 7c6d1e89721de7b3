/*
 * Binds the ViewHolder's menu button field by id and clears it on unbind, following ButterKnife's
 * ViewBinder and Unbinder contract.
 */
package com.velrevia.deco.home.adapterItems;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class HomeItemRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends HomeItemRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeItemRecyclerViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // This is a required lookup, so it throws if the inflated row has no view with that id or
      // the view is not a Button.
      target.mMenuItem = finder.findRequiredViewAsType(source, R.id.menu_item_button, "field 'mMenuItem'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMenuItem = null;

      this.target = null;
    }
  }
}
