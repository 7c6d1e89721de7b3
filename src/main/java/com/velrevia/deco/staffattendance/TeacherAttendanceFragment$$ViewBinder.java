/*
 * Binds the six attendance form views of a TeacherAttendanceFragment by resource id and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor fills the fragment's
 * fields, and the returned Unbinder must be kept so those fields can be nulled out again.
 */
package com.velrevia.deco.staffattendance;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class TeacherAttendanceFragment$$ViewBinder<T extends TeacherAttendanceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TeacherAttendanceFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the quoted field description is what the Finder reports if the id
      // is missing or the view has another type.
      target.mClassSectionSpinner = finder.findRequiredViewAsType(source, R.id.spinner_class_sectioon, "field 'mClassSectionSpinner'", Spinner.class);
      target.mFromDate = finder.findRequiredViewAsType(source, R.id.til_from_att, "field 'mFromDate'", TextInputLayout.class);
      target.mToDate = finder.findRequiredViewAsType(source, R.id.til_to_att, "field 'mToDate'", TextInputLayout.class);
      target.mBtnAttendance = finder.findRequiredViewAsType(source, R.id.attendance_btn, "field 'mBtnAttendance'", Button.class);
      target.mEditFrom = finder.findRequiredViewAsType(source, R.id.edt_from_att, "field 'mEditFrom'", EditText.class);
      target.mEditTo = finder.findRequiredViewAsType(source, R.id.edt_to_att, "field 'mEditTo'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks an unbinder already used, so a second unbind call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mClassSectionSpinner = null;
      target.mFromDate = null;
      target.mToDate = null;
      target.mBtnAttendance = null;
      target.mEditFrom = null;
      target.mEditTo = null;

      this.target = null;
    }
  }
}
