/*
 * Binds five view fields of a FeeDataFragment, the list and the four total labels, to views found
 * by id in the source. bind returns an InnerUnbinder whose constructor looks each view up with
 * findRequiredViewAsType, which fails on a missing view or a wrong type and names the field in its
 * error. unbind sets the same fields to null and then clears its target.
 */
package com.velrevia.deco.feedata.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class FeeDataFragment$$ViewBinder<T extends FeeDataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeeDataFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mTotal = finder.findRequiredViewAsType(source, R.id.txv_total_fee, "field 'mTotal'", TextView.class);
      target.mTotalAmount = finder.findRequiredViewAsType(source, R.id.txv_total_amt, "field 'mTotalAmount'", TextView.class);
      target.mTotalConcessionAmt = finder.findRequiredViewAsType(source, R.id.txv_total_concession, "field 'mTotalConcessionAmt'", TextView.class);
      target.mTotalPaidAmount = finder.findRequiredViewAsType(source, R.id.txv_total_paid, "field 'mTotalPaidAmount'", TextView.class);
    }

    @Override
    public void unbind() {
      // Only the first unbind succeeds, because target is null afterwards and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.mTotal = null;
      target.mTotalAmount = null;
      target.mTotalConcessionAmt = null;
      target.mTotalPaidAmount = null;

      this.target = null;
    }
  }
}
