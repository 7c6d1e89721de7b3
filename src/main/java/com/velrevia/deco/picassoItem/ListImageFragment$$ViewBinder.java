/*
 * Binds the fragment's RecyclerView field from the item_list_view id and clears it again when
 * unbind is called.
 */
package com.velrevia.deco.picassoItem;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ListImageFragment$$ViewBinder<T extends ListImageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ListImageFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the source lacks item_list_view or holds another view type
      // there, so the layout must provide a RecyclerView with that id.
      target.mListView = finder.findRequiredViewAsType(source, R.id.item_list_view, "field 'mListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbind works only once, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;

      this.target = null;
    }
  }
}
