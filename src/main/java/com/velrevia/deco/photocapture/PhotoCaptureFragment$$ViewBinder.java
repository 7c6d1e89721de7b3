/*
 * Wires a PhotoCaptureFragment to its layout. It finds the capture button, the camera view and the
 * count text by id and stores them in the fragment's fields. Clicks on the button go to
 * ClickPhoto, and clicks on the count text go to UploadClickedPhoto. bind creates an
 * InnerUnbinder, which does the work in its constructor. A later unbind clears both the fields and
 * the click listeners.
 */
package com.velrevia.deco.photocapture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;
import com.velrevia.deco.camlib.CameraView;

public class PhotoCaptureFragment$$ViewBinder<T extends PhotoCaptureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhotoCaptureFragment> implements Unbinder {
    protected T target;

    private View view2131296379;

    private View view2131296531;

    /**
     * findRequiredView throws when the id is missing from the layout, so binding stops at the
     * first absent view. The debounced listeners drop a click that arrives right after another.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_capture, "field 'iv_capture' and method 'ClickPhoto'");
      target.iv_capture = finder.castView(view, R.id.iv_capture, "field 'iv_capture'");
      view2131296379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ClickPhoto();
        }
      });
      target.mCameraView = finder.findRequiredViewAsType(source, R.id.camera2, "field 'mCameraView'", CameraView.class);
      view = finder.findRequiredView(source, R.id.tv_imgcount, "field 'tv_imgcount' and method 'UploadClickedPhoto'");
      target.tv_imgcount = finder.castView(view, R.id.tv_imgcount, "field 'tv_imgcount'");
      view2131296531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.UploadClickedPhoto();
        }
      });
    }

    @Override
    public void unbind() {
      // target is set to null at the end, so a second unbind throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_capture = null;
      target.mCameraView = null;
      target.tv_imgcount = null;

      view2131296379.setOnClickListener(null);
      view2131296379 = null;
      view2131296531.setOnClickListener(null);
      view2131296531 = null;

      this.target = null;
    }
  }
}
