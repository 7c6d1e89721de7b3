/*
 * Finds the profile screen's list, logo progress bar and logo image in the inflated layout and
 * stores them in the fragment's package-visible fields; unbind sets all three back to null.
 */
package com.velrevia.deco.profile;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

/**
 * Enables injection for User profile fragment
 */
public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Holds the fragment only between binding and unbind; a second unbind finds it null and throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends UserProfileFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout missing one of these ids fails here at bind time,
      // with the quoted field name in the message, rather than later as a null field.
      target.mProfileList = finder.findRequiredViewAsType(source, R.id.item_list_view, "field 'mProfileList'", RecyclerView.class);
      target.mProgressbar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressbar'", ProgressBar.class);
      target.mStudentProfilePic = finder.findRequiredViewAsType(source, R.id.logo_image_view, "field 'mStudentProfilePic'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mProfileList = null;
      target.mProgressbar = null;
      target.mStudentProfilePic = null;

      this.target = null;
    }
  }
}
