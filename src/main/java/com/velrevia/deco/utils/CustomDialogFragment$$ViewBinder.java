/*
 * Binds CustomDialogFragment's two buttons, message field and title text to views found by id in
 * the given source, and nulls them on unbind. bind() delegates to InnerUnbinder, which keeps the
 * target so unbind() can clear the same four fields once.
 */
package com.velrevia.deco.utils;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class CustomDialogFragment$$ViewBinder<T extends com.velrevia.deco.utils.CustomDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velrevia.deco.utils.CustomDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and type-checked. dialog_fragment must contain btn_upload and
     * btn_cancel as Buttons, edt_message as an EditText and title_dialog as a TextView; a missing
     * or wrongly typed view fails the bind.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBtnUpload = finder.findRequiredViewAsType(source, R.id.btn_upload, "field 'mBtnUpload'", Button.class);
      target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
      target.mMessage = finder.findRequiredViewAsType(source, R.id.edt_message, "field 'mMessage'", EditText.class);
      target.mtxvTitle = finder.findRequiredViewAsType(source, R.id.title_dialog, "field 'mtxvTitle'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Clearing the target makes a second unbind throw rather than repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnUpload = null;
      target.mBtnCancel = null;
      target.mMessage = null;
      target.mtxvTitle = null;

      this.target = null;
    }
  }
}
