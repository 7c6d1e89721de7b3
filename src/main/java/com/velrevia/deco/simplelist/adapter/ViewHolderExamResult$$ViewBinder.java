/*
 * Connects a ViewHolderExamResult to its layout. bind creates an InnerUnbinder whose constructor
 * looks up the year, front and back TextViews and assigns them to the holder's package-private
 * fields. It also hooks the front and back views to onFrontClick and onBackClick through
 * debouncing listeners. unbind reverses all of this and may run only once per binding.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewHolderExamResult$$ViewBinder<T extends ViewHolderExamResult> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ViewHolderExamResult> implements Unbinder {
    protected T target;

    /**
     * Keeps the front view so that unbind can remove its click listener after the holder's field
     * has been cleared.
     */
    private View view2131296555;

    private View view2131296538;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is missing from source or has the wrong type, so the
      // layout must contain all three ids; each quoted string only names the field in that error.
      target.mAcadYear = finder.findRequiredViewAsType(source, R.id.txv_acad_year, "field 'mAcadYear'", TextView.class);
      view = finder.findRequiredView(source, R.id.txv_front, "field 'mFrontSide' and method 'onFrontClick'");
      target.mFrontSide = finder.castView(view, R.id.txv_front, "field 'mFrontSide'");
      view2131296555 = view;
      // Debouncing ignores taps that arrive in quick succession, so a fast double tap opens the
      // front side once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFrontClick();
        }
      });
      view = finder.findRequiredView(source, R.id.txv_back, "field 'mBackSide' and method 'onBackClick'");
      target.mBackSide = finder.castView(view, R.id.txv_back, "field 'mBackSide'");
      view2131296538 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one nulls target on its last line.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mAcadYear = null;
      target.mFrontSide = null;
      target.mBackSide = null;

      // The listeners are detached through the kept views, because the holder's fields have just
      // been nulled.
      view2131296555.setOnClickListener(null);
      view2131296555 = null;
      view2131296538.setOnClickListener(null);
      view2131296538 = null;

      this.target = null;
    }
  }
}
