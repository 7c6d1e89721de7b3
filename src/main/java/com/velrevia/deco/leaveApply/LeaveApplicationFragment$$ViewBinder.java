/*
 * Looks up the leave form's five TextInputLayouts, two date EditTexts and the submit button by id,
 * and writes them into the fragment's package-visible fields. The returned Unbinder sets the same
 * fields back to null, so the fragment stops holding the views.
 */
package com.velrevia.deco.leaveApply;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class LeaveApplicationFragment$$ViewBinder<T extends LeaveApplicationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LeaveApplicationFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Target is stored before the lookups so that unbind can reach it. Each lookup throws if its
      // id is missing or its view has another type.
      this.target = target;

      target.mTilNoOfDays = finder.findRequiredViewAsType(source, R.id.til_no_of_days, "field 'mTilNoOfDays'", TextInputLayout.class);
      target.mTilFrom = finder.findRequiredViewAsType(source, R.id.til_from, "field 'mTilFrom'", TextInputLayout.class);
      target.mTilTo = finder.findRequiredViewAsType(source, R.id.til_to, "field 'mTilTo'", TextInputLayout.class);
      target.mTilReason = finder.findRequiredViewAsType(source, R.id.til_reason, "field 'mTilReason'", TextInputLayout.class);
      target.mTilSubmittedBy = finder.findRequiredViewAsType(source, R.id.til_submitted_by, "field 'mTilSubmittedBy'", TextInputLayout.class);
      target.mEditFrom = finder.findRequiredViewAsType(source, R.id.edt_from, "field 'mEditFrom'", EditText.class);
      target.mEditTo = finder.findRequiredViewAsType(source, R.id.edt_to, "field 'mEditTo'", EditText.class);
      target.mBtnLeave = finder.findRequiredViewAsType(source, R.id.btn_leave, "field 'mBtnLeave'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, because target is set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTilNoOfDays = null;
      target.mTilFrom = null;
      target.mTilTo = null;
      target.mTilReason = null;
      target.mTilSubmittedBy = null;
      target.mEditFrom = null;
      target.mEditTo = null;
      target.mBtnLeave = null;

      // Dropping the target reference lets the fragment be collected even if this Unbinder is
      // still held.
      this.target = null;
    }
  }
}
