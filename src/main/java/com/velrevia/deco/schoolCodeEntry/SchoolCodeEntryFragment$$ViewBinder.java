/*
 * Connects SchoolCodeEntryFragment to its layout. bind passes the finder and view source to
 * InnerUnbinder. Its constructor fills the fragment's three view fields and attaches the save
 * click handler, and its unbind undoes that same work. The fragment's view fields can only be used
 * between those two calls.
 */
package com.velrevia.deco.schoolCodeEntry;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class SchoolCodeEntryFragment$$ViewBinder<T extends SchoolCodeEntryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SchoolCodeEntryFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the save button so unbind can detach its listener after the fragment's own field has
     * been cleared.
     */
    private View view2131296295;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.etScCode = finder.findRequiredViewAsType(source, R.id.edtUrl, "field 'etScCode'", EditText.class);
      target.tlUrl = finder.findRequiredViewAsType(source, R.id.tilUrl, "field 'tlUrl'", TextInputLayout.class);
      View view = finder.findRequiredView(source, R.id.btnSaveUrl, "field 'btSaveUrl' and method 'save'");
      target.btSaveUrl = finder.castView(view, R.id.btnSaveUrl, "field 'btSaveUrl'");
      view2131296295 = view;
      // The debouncing listener turns taps that land close together into a single save call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.save();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etScCode = null;
      target.tlUrl = null;
      target.btSaveUrl = null;

      view2131296295.setOnClickListener(null);
      view2131296295 = null;

      this.target = null;
    }
  }
}
