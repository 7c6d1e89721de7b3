/*
 * Wires the three text views of a monthly attendance row holder and clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up each view by id in the source view and
 * stores it in the holder's field. unbind sets those fields and its own target reference to null,
 * so a second unbind call throws.
 */
package com.velrevia.deco.viewattendance.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class MonthlyAttendanceAdapter$ViewHolder$$ViewBinder<T extends MonthlyAttendanceAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MonthlyAttendanceAdapter.ViewHolder> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Butter Knife's required lookup fails if the id is absent or the view is not a
            // TextView; the field name string is only used in that error message.
            target.mDate = finder.findRequiredViewAsType(source, R.id.txv_mth_date, "field 'mDate'", TextView.class);
            target.mDay = finder.findRequiredViewAsType(source, R.id.txv_mth_day, "field 'mDay'", TextView.class);
            target.mStatus = finder.findRequiredViewAsType(source, R.id.txv_status, "field 'mStatus'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran once for this binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mDate = null;
            target.mDay = null;
            target.mStatus = null;

            this.target = null;
        }
    }
}
