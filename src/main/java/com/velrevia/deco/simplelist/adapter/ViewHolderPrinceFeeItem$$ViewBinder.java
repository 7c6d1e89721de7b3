/*
 * Binds eight TextViews of a fee row to a ViewHolderPrinceFeeItem. bind creates an InnerUnbinder
 * whose constructor finds each view by id in source through the Finder and stores it in the
 * matching holder field. unbind later sets all eight fields and the stored target to null. Each
 * lookup is required, so a layout missing any of these ids fails at bind time, and the error names
 * the quoted field.
 */
package com.velrevia.deco.simplelist.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewHolderPrinceFeeItem$$ViewBinder<T extends ViewHolderPrinceFeeItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ViewHolderPrinceFeeItem> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field-to-id pairing does not follow the id names: mConcessionAmount uses
      // txv_paid_date, mActualAmount uses txv_adm_no and mPaidAmount uses txv_bank, so layout
      // edits must keep these ids in place.
      target.mConcessionAmount = finder.findRequiredViewAsType(source, R.id.txv_paid_date, "field 'mConcessionAmount'", TextView.class);
      target.mActualAmount = finder.findRequiredViewAsType(source, R.id.txv_adm_no, "field 'mActualAmount'", TextView.class);
      target.mStudentName = finder.findRequiredViewAsType(source, R.id.txv_student_name, "field 'mStudentName'", TextView.class);
      target.mFatherName = finder.findRequiredViewAsType(source, R.id.txv_father_name, "field 'mFatherName'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.txv_rec_month, "field 'mTitle'", TextView.class);
      target.mMode = finder.findRequiredViewAsType(source, R.id.txv_mode, "field 'mMode'", TextView.class);
      target.mPaidAmount = finder.findRequiredViewAsType(source, R.id.txv_bank, "field 'mPaidAmount'", TextView.class);
      target.mDetails = finder.findRequiredViewAsType(source, R.id.txv_receipt_det, "field 'mDetails'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mConcessionAmount = null;
      target.mActualAmount = null;
      target.mStudentName = null;
      target.mFatherName = null;
      target.mTitle = null;
      target.mMode = null;
      target.mPaidAmount = null;
      target.mDetails = null;

      this.target = null;
    }
  }
}
