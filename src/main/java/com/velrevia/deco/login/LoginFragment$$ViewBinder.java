/*
 * Binds the login fragment's views by resource id into its package-private fields and wires two
 * clicks, one to login() and one to forgot(), then undoes all of it on unbind. bind() only creates
 * an InnerUnbinder, whose constructor does every lookup at once, so the fields are set as soon as
 * bind returns. The unbinder keeps the two clickable views so it can detach their listeners after
 * the fragment's fields are nulled. unbind() may run only once; a second call finds no target and
 * throws IllegalStateException.
 */
package com.velrevia.deco.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the two views that got listeners, since unbind clears the target's own
   * references to them first.
   */
  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    protected T target;

    private View loginBtnView;

    private View forgotPasswordView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup is reported through the Finder if the id is missing or of another
      // type, the quoted text naming the field in that report.
      target.mOmvcardedt = finder.findRequiredViewAsType(source, R.id.edt_omv_card, "field 'mOmvcardedt'", EditText.class);
      target.mPasswordedt = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'mPasswordedt'", EditText.class);
      target.mOmvCardtil = finder.findRequiredViewAsType(source, R.id.til_omv_card_number, "field 'mOmvCardtil'", TextInputLayout.class);
      target.mPasswordtil = finder.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordtil'", TextInputLayout.class);
      // The button is found once as a plain View, cast for the field, and kept in loginBtnView so
      // its listener can be removed later.
      View view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'login'");
      target.mLoginBtn = finder.castView(view, R.id.login_btn, "field 'mLoginBtn'");
      loginBtnView = view;
      // The debouncing listener keeps a fast double tap from calling login() twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
      target.rememberMe = finder.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'rememberMe'", CheckBox.class);
      target.mSchoolLogo = finder.findRequiredViewAsType(source, R.id.school_logo_image_view, "field 'mSchoolLogo'", ImageView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_logo, "field 'mProgressBar'", ProgressBar.class);
      target.mSchoolName = finder.findRequiredViewAsType(source, R.id.txv_schoolInfo, "field 'mSchoolName'", TextView.class);
      view = finder.findRequiredView(source, R.id.txv_forgot_password, "field 'mForgot' and method 'forgot'");
      target.mForgot = finder.castView(view, R.id.txv_forgot_password, "field 'mForgot'");
      forgotPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgot();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of this method, so a repeated unbind stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mOmvcardedt = null;
      target.mPasswordedt = null;
      target.mOmvCardtil = null;
      target.mPasswordtil = null;
      target.mLoginBtn = null;
      target.rememberMe = null;
      target.mSchoolLogo = null;
      target.mProgressBar = null;
      target.mSchoolName = null;
      target.mForgot = null;

      // The listeners capture the target, so they are detached to keep the views from holding on
      // to the fragment.
      loginBtnView.setOnClickListener(null);
      loginBtnView = null;
      forgotPasswordView.setOnClickListener(null);
      forgotPasswordView = null;

      this.target = null;
    }
  }
}
