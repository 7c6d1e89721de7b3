/*
 * Binds a ViewHolderFeeItem to its layout. The InnerUnbinder constructor fills the holder's nine
 * TextView fields and its RelativeLayout from source, and routes debounced clicks on the fee
 * layout to the holder's onclick. unbind clears every field and the layout's click listener, and
 * throws if the binding has already been cleared.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewHolderFeeItem$$ViewBinder<T extends ViewHolderFeeItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call makes a new InnerUnbinder, and the returned Unbinder is the only handle for
    // clearing that binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ViewHolderFeeItem> implements Unbinder {
    protected T target;

    /**
     * Keeps the fee layout view so that unbind can detach its listener even after target.mLayout
     * has been set to null.
     */
    private View view2131296392;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup requires the id to exist in source as a TextView; a missing or mistyped view
      // stops binding with an error naming the quoted field.
      target.mChequeNo = finder.findRequiredViewAsType(source, R.id.txv_cheque_no, "field 'mChequeNo'", TextView.class);
      target.mPaidDate = finder.findRequiredViewAsType(source, R.id.txv_paid_date, "field 'mPaidDate'", TextView.class);
      target.mAdmissionNumber = finder.findRequiredViewAsType(source, R.id.txv_adm_no, "field 'mAdmissionNumber'", TextView.class);
      target.mClassNumber = finder.findRequiredViewAsType(source, R.id.txv_class, "field 'mClassNumber'", TextView.class);
      target.mStudentName = finder.findRequiredViewAsType(source, R.id.txv_student_name, "field 'mStudentName'", TextView.class);
      target.mFatherName = finder.findRequiredViewAsType(source, R.id.txv_father_name, "field 'mFatherName'", TextView.class);
      target.mMonth = finder.findRequiredViewAsType(source, R.id.txv_rec_month, "field 'mMonth'", TextView.class);
      target.mMode = finder.findRequiredViewAsType(source, R.id.txv_mode, "field 'mMode'", TextView.class);
      target.mBank = finder.findRequiredViewAsType(source, R.id.txv_bank, "field 'mBank'", TextView.class);
      // The layout is the only view here that is both assigned to a field and wired to a click
      // method, which is why it is looked up untyped and then cast.
      view = finder.findRequiredView(source, R.id.lyt_fee, "field 'mLayout' and method 'onclick'");
      target.mLayout = finder.castView(view, R.id.lyt_fee, "field 'mLayout'");
      view2131296392 = view;
      // Taps that arrive in quick succession are dropped, so a fast double tap calls onclick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onclick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The check makes a repeated unbind fail loudly, because the first call sets this.target to
      // null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mChequeNo = null;
      target.mPaidDate = null;
      target.mAdmissionNumber = null;
      target.mClassNumber = null;
      target.mStudentName = null;
      target.mFatherName = null;
      target.mMonth = null;
      target.mMode = null;
      target.mBank = null;
      target.mLayout = null;

      // The listener is removed through the kept view, since target.mLayout has already been
      // nulled above.
      view2131296392.setOnClickListener(null);
      view2131296392 = null;

      this.target = null;
    }
  }
}
