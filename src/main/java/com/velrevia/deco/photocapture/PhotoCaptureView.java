/*
 * View contract for the photo capture screen, adding nothing to MvpView.
 */
package com.velrevia.deco.photocapture;

import com.velrevia.deco.mvpcommon.MvpView;

interface PhotoCaptureView extends MvpView {

}
