/*
 * Wires the single month text view of a yearly list holder and routes its clicks. The constructor
 * finds the view by id, stores it as the holder's field, and sets a listener on it that calls the
 * holder's clicked method. The view is kept so unbind can remove that listener. unbind also nulls
 * the field and the target, so a second call throws.
 */
package com.velrevia.deco.viewattendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class YearlyAdapter$ViewHolder$$ViewBinder<T extends YearlyAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends YearlyAdapter.ViewHolder> implements Unbinder {

        protected T target;

        private View view;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // One lookup serves both the field and the click handler, which is why the error
            // description names both.
            view = finder.findRequiredView(source, R.id.txv_item, "field 'mMonth' and method 'clicked'");
            target.mMonth = finder.castView(view, R.id.txv_item, "field 'mMonth'");
            // Butter Knife's debouncing listener ignores repeated clicks that arrive before the
            // main thread has run its next posted task.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.clicked();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mMonth = null;
            view.setOnClickListener(null);
            view = null;

            this.target = null;
        }
    }
}
