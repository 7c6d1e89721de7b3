/*
 * Binds the views of a ViewHolderPhotoItem row by resource id, wires a tap on the card to the
 * holder's onClick, and undoes all of it in unbind. ButterKnife.bind in the holder's constructor
 * reaches this binder, and the returned InnerUnbinder keeps the target and the card view until
 * unbind clears them.
 */
package com.velrevia.deco.picassoItem.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewHolderPhotoItem$$ViewBinder<T extends ViewHolderPhotoItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ViewHolderPhotoItem> implements Unbinder {
    protected T target;

    private View photoCardView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when an id is absent, so the inflated row layout must contain
      // all six ids.
      target.photo = finder.findRequiredViewAsType(source, R.id.image_view_photo, "field 'photo'", ImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.txv_name, "field 'name'", TextView.class);
      target.labelPrimary = finder.findRequiredViewAsType(source, R.id.txv_label_primary, "field 'labelPrimary'", TextView.class);
      target.labelSecondary = finder.findRequiredViewAsType(source, R.id.txv_label_secondary, "field 'labelSecondary'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_photo, "field 'progressBar'", ProgressBar.class);
      // The card view is looked up once, used for both the field and the click listener, and kept
      // in photoCardView so unbind can detach the listener.
      view = finder.findRequiredView(source, R.id.photo_card_view, "field 'mCardView' and method 'onClick'");
      target.mCardView = finder.castView(view, R.id.photo_card_view, "field 'mCardView'");
      photoCardView = view;
      // DebouncingOnClickListener ignores taps that come too soon after one it handled, so a quick
      // double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.photo = null;
      target.name = null;
      target.labelPrimary = null;
      target.labelSecondary = null;
      target.progressBar = null;
      target.mCardView = null;

      photoCardView.setOnClickListener(null);
      photoCardView = null;


      this.target = null;
    }
  }
}
