package com.velrevia.deco.camlib;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A minimal camera view over android.hardware.Camera: a SurfaceView shows the preview of one
 * camera, and takePicture hands the JPEG bytes to the callbacks. The camera is released when the
 * view leaves the window.
 */
public class CameraView extends FrameLayout {

    private static final String TAG = "CameraView";

    /**
     * Callbacks come on the thread that opened the camera (the main thread when start() runs there).
     */
    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    // Callers add and remove callbacks from other threads while a picture is being delivered.
    private final List<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    private final SurfaceHolder mHolder;

    private Camera mCamera;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mAutoFocus;
    private boolean mSurfaceReady;
    private boolean mDetached;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                synchronized (CameraView.this) {
                    mSurfaceReady = true;
                    if (mCamera != null) {
                        // The preview may already run without a surface; it may be given one once.
                        setPreviewDisplay(holder);
                        mCamera.startPreview();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                synchronized (CameraView.this) {
                    mSurfaceReady = false;
                    if (mCamera != null) {
                        mCamera.stopPreview();
                        setPreviewDisplay(null);
                    }
                }
            }
        });
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). Takes effect when the
     * camera opens.
     */
    public void setFacing(int facing) {
        mFacing = facing;
    }

    /**
     * Takes effect when the camera opens.
     */
    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    /**
     * Opens the camera and starts the preview. When the camera is already open this only makes
     * sure the preview runs.
     *
     * @throws RuntimeException if the device has no camera or it cannot be opened
     */
    public synchronized void start() {
        if (mCamera != null) {
            mCamera.startPreview();
            return;
        }
        if (mDetached) {
            // The view has left the window for good; opening now would leave the camera held.
            return;
        }
        int cameraId = findCameraId();
        Camera camera = Camera.open(cameraId);
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = getDisplayRotationDegrees();
            int jpegRotation;
            int displayOrientation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                jpegRotation = (info.orientation + rotation) % 360;
                displayOrientation = (360 - jpegRotation) % 360;
            } else {
                jpegRotation = (info.orientation - rotation + 360) % 360;
                displayOrientation = jpegRotation;
            }
            camera.setDisplayOrientation(displayOrientation);

            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(jpegRotation);
            List<String> focusModes = parameters.getSupportedFocusModes();
            String focusMode = mAutoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    : Camera.Parameters.FOCUS_MODE_FIXED;
            if (focusModes != null && focusModes.contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            camera.setParameters(parameters);

            mCamera = camera;
            if (mSurfaceReady) {
                setPreviewDisplay(mHolder);
            }
            camera.startPreview();
        } catch (RuntimeException e) {
            mCamera = null;
            camera.release();
            throw e;
        }
        for (Callback callback : mCallbacks) {
            callback.onCameraOpened(this);
        }
    }

    /**
     * Takes one JPEG, gives it to every callback, then restarts the preview.
     */
    public synchronized void takePicture() {
        if (mCamera == null) {
            throw new IllegalStateException("Camera is not started.");
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                for (Callback callback : mCallbacks) {
                    callback.onPictureTaken(CameraView.this, data);
                }
                synchronized (CameraView.this) {
                    if (mCamera == camera) {
                        camera.startPreview();
                    }
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDetached = false;
    }

    /**
     * Stops the preview and releases the camera, so other apps can have it; start() opens it again.
     */
    public synchronized void stop() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            for (Callback callback : mCallbacks) {
                callback.onCameraClosed(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (this) {
            mDetached = true;
            stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The first camera that faces mFacing, or camera 0 when none does.
     */
    private int findCameraId() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            throw new RuntimeException("No camera on this device.");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < count; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == mFacing) {
                return id;
            }
        }
        return 0;
    }

    private int getDisplayRotationDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.w(TAG, "Cannot set the preview display", e);
        }
    }
}
