/*
 * Looks up the forgot-password fragment's button, user-type radio group and phone input layout in
 * the given source, assigns them to the fragment's fields, and routes debounced button clicks to
 * forgot(). bind only builds an InnerUnbinder, whose constructor does every lookup; its unbind
 * nulls the same fields and detaches the click listener.
 */
package com.velrevia.deco.forgotPassword;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ForgotPasswordFragment$$ViewBinder<T extends ForgotPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the button view so unbind can remove the click listener set in the constructor.
     */
    private View view2131296301;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_forgot_password, "field 'mBtn' and method 'forgot'");
      target.mBtn = finder.castView(view, R.id.btn_forgot_password, "field 'mBtn'");
      view2131296301 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgot();
        }
      });
      target.mGroup = finder.findRequiredViewAsType(source, R.id.rdg_user_type, "field 'mGroup'", RadioGroup.class);
      target.mPhoneNumber = finder.findRequiredViewAsType(source, R.id.til_phone_number, "field 'mPhoneNumber'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtn = null;
      target.mGroup = null;
      target.mPhoneNumber = null;

      // The listener is removed before the reference is dropped, because afterwards the view can
      // no longer be reached from here.
      view2131296301.setOnClickListener(null);
      view2131296301 = null;

      this.target = null;
    }
  }
}
