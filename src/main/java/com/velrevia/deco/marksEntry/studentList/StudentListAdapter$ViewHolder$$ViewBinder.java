/*
 * Connects a student row holder to its views. The constructor looks up six required views by id
 * and checks each one's type before storing it in the holder's fields. unbind sets those fields
 * back to null and then forgets the holder, so a second unbind throws rather than running twice.
 */
package com.velrevia.deco.marksEntry.studentList;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class StudentListAdapter$ViewHolder$$ViewBinder<T extends StudentListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StudentListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each quoted name is the field description the library puts in its error when the view is
      // missing or has another type.
      target.mStudentId = finder.findRequiredViewAsType(source, R.id.txv_stu_id_ent_value, "field 'mStudentId'", TextView.class);
      target.mStudentName = finder.findRequiredViewAsType(source, R.id.txv_stu_f_name_value, "field 'mStudentName'", TextView.class);
      target.mSubName = finder.findRequiredViewAsType(source, R.id.txv_stu_sub_value, "field 'mSubName'", TextView.class);
      target.mMarks = finder.findRequiredViewAsType(source, R.id.edt_m_o_value, "field 'mMarks'", EditText.class);
      target.mGradesSpinner = finder.findRequiredViewAsType(source, R.id.spinner_grades, "field 'mGradesSpinner'", Spinner.class);
      target.mRadioGroup = finder.findRequiredViewAsType(source, R.id.rdb_reason, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target becomes null after the first unbind, so this check stops a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mStudentId = null;
      target.mStudentName = null;
      target.mSubName = null;
      target.mMarks = null;
      target.mGradesSpinner = null;
      target.mRadioGroup = null;

      // Dropping the reference lets the holder be collected and marks the bindings as cleared.
      this.target = null;
    }
  }
}
