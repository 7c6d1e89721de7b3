/*
 * Butter Knife binding for ResultEntryFragment: bind finds the required RecyclerView in the given
 * source and stores it in the fragment's mItemListView. Unbind later clears that field and drops
 * the held target.
 */
package com.velrevia.deco.marksEntry;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ResultEntryFragment$$ViewBinder<T extends ResultEntryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ResultEntryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails during binding if the layout has no item_list_view, so
      // mItemListView is non-null once bind returns.
      target.mItemListView = finder.findRequiredViewAsType(source, R.id.item_list_view, "field 'mItemListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call throws here instead of clearing again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mItemListView = null;

      this.target = null;
    }
  }
}
