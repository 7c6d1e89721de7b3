/*
 * Binds the views of a notice row to a ViewHolderNoticeItem. bind creates an InnerUnbinder, whose
 * constructor uses the Finder to look up the date, heading and text TextViews in source and stores
 * them in the holder's fields. It also attaches a debounced click listener to the text view that
 * calls noticeClick. unbind reverses all of this once per binding.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewHolderNoticeItem$$ViewBinder<T extends ViewHolderNoticeItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ViewHolderNoticeItem> implements Unbinder {
    protected T target;

    private View noticeTextView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mDate = finder.findRequiredViewAsType(source, R.id.txv_notice_date, "field 'mDate'", TextView.class);
      target.mNoticeHeading = finder.findRequiredViewAsType(source, R.id.txv_notice_heading, "field 'mNoticeHeading'", TextView.class);
      View view;
      // The text view is fetched as a plain View first because it serves both as the mNoticeText
      // field and as the click target; keeping it in noticeTextView lets unbind remove the
      // listener later.
      view = finder.findRequiredView(source, R.id.txv_notice_text, "field 'mNoticeText' and method 'noticeClick'");
      target.mNoticeText = finder.castView(view, R.id.txv_notice_text, "field 'mNoticeText'");
      noticeTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.noticeClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDate = null;
      target.mNoticeHeading = null;
      target.mNoticeText = null;

      noticeTextView.setOnClickListener(null);
      noticeTextView = null;

      this.target = null;
    }
  }
}
