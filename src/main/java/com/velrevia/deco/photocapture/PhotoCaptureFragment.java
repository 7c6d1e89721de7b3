/*
 * Runs a rear camera preview and saves each captured picture to the app's external pictures folder
 * on one background thread. For each picture it keeps the path of a downsampled copy and shows how
 * many are stored. The upload button asks for a title in a dialog and encodes every stored picture
 * as Base64. It hands them to the presenter with two AppPrefs values, and the result comes back
 * through onSuccess or onError. The camera opens in onStart, after permissions are granted and
 * after each picture, and stops in onStop.
 */
package com.velrevia.deco.photocapture;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.camlib.CameraView;
import com.velrevia.deco.models.AssignmentUpload;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.CustomDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own upload callback, so the server's answer lands in onSuccess or onError below.
 */
public class PhotoCaptureFragment extends DecoraBaseFragment implements PhotoCaptureView, OnTaskFinishCallback<Response> {
    /**
     * Built in initPresenter; onActivityCreated, onStart, onDestroy and the upload path call it
     * without a null check, so initPresenter must run first.
     */
    private PhotoCapturePresenter mPresenter;

    /**
     * Set by the view binder and set back to null by its unbind, which is why mCameraView is
     * null-checked before use.
     */
    ImageView iv_capture;
    CameraView mCameraView;
    TextView tv_imgcount;
    /**
     * Grows by one path per saved picture and is never cleared here. The counter and the upload
     * therefore cover every picture taken since this fragment was created.
     * Pictures are added on the background thread and read on the UI thread, so the list is
     * synchronized.
     */
    private List<String> mImagePaths = Collections.synchronizedList(new ArrayList<>());
    /**
     * Static, so shared by every instance; overwritten with the base name, without .jpg, of each
     * picture as it is saved.
     */
    private static String FILE_NAME = "";
    private static String IMG_PATH = "";
    /**
     * Created in onActivityCreated, so the loading and result methods that use it must not run
     * earlier.
     */
    private ProgressDialog mProgressDialog;

    public PhotoCaptureFragment() {
    }

    public static PhotoCaptureFragment newInstance() {
        return new PhotoCaptureFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setToolbarTitle() {
        setTitleText(R.string.toolbar_click_assignment);
    }

    /**
     * Sent by requestPermission and matched in onRequestPermissionsResult, which ignores results
     * for any other code.
     */
    private final int RequestPermissionCode = 1;

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_photocapture, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        // Not cancellable, so the user cannot close it with back; it stays until the code hides or
        // dismisses it.
        mProgressDialog.setCancelable(false);
        // The presenter's onStart is called only when arguments were supplied; newInstance
        // supplies none.
        if (getArguments() != null) {
            mPresenter.onStart(getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case RequestPermissionCode:
                try {
                    // An empty result array means the request was interrupted, so nothing starts.
                    // The indices follow the order in requestPermission. The camera starts only
                    // when all three are granted; otherwise it waits for the next onStart.
                    if (grantResults.length > 0) {

                        boolean StoragePermission = grantResults[0] ==
                                PackageManager.PERMISSION_GRANTED;

                        boolean CameraPermission = grantResults[1] ==
                                PackageManager.PERMISSION_GRANTED;
                        boolean RecordAudioPermission = grantResults[2] ==
                                PackageManager.PERMISSION_GRANTED;

                        if (StoragePermission && CameraPermission && RecordAudioPermission) {
                            initiateCamera();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shared entry for opening the camera: it runs from onStart, after permissions are granted
     * and, on the background thread, after each picture. Without permission it only asks, and the
     * answer calls this again. Errors are printed and swallowed, so a failed start leaves the
     * preview off without notice.
     */
    void initiateCamera() {
        try {
            if (checkPermission()) {
                if (checkCameraHardware()) {
                    try {
                        if (mCameraView != null) {
                            // Removing before adding keeps mCallback registered once however often
                            // this runs, so each picture is handled once.
                            mCameraView.removeCallback(mCallback);
                            mCameraView.addCallback(mCallback);
                            mCameraView.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                            mCameraView.setAutoFocus(true);
                            mCameraView.start();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    Snackbar.make(getView(), "Device has no camera.", Snackbar.LENGTH_SHORT).show();
                }
            } else {
                requestPermission();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True when storage, camera and record audio are all granted.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * FEATURE_CAMERA reports a camera facing away from the screen, the one setFacing selects
     * below.
     */
    private boolean checkCameraHardware() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Asks in the order onRequestPermissionsResult reads the results: storage, camera, record audio.
     */
    private void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
    }

    /**
     * Resumes the presenter, then opens the camera, each time the screen becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mPresenter.resume();
        initiateCamera();
    }

    /** The camera is given back while the screen is not visible; onStart opens it again. */
    @Override
    public void onStop() {
        if (mCameraView != null) {
            mCameraView.stop();
        }
        super.onStop();
    }


    @Override
    public void initPresenter() {
        mPresenter = new PhotoCapturePresenterImpl(this, getProvider());
    }

    @Override
    public void showLoading(int messageResId) {
        mProgressDialog.setMessage(getString(messageResId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.hide();
    }

    @Override
    public void showErrorMessage(int messageResId) {
        Snackbar.make(getView(), getString(messageResId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed, then the background looper is quit, and the presenter is
        // stopped last.
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Pictures still queued are finished first, then the thread ends.
        if (mBackgroundHandler != null) {
            mBackgroundHandler.getLooper().quitSafely();
        }
        mPresenter.stop();
    }

    /**
     * One instance for the fragment's lifetime, so the remove-then-add in initiateCamera finds and
     * replaces it.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {

        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d("TAG", "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // File writing and compression run on the background thread, off the main thread. The
            // activity is taken now, while the fragment is attached, since the task may run after
            // the user has left the screen.
            final Activity activity = getActivity();
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Example: with "omv" set to u1 and a clock of 1700000123456 ms, the name is
                    // ASSIGN_u1_ then the formatted date, then 1700000123456. There is no separator
                    // before the milliseconds, which keep two captures in the same second apart.
                    String fileNmdate = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
                    FILE_NAME = "ASSIGN_" + activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("omv", "")
                            + "_" + fileNmdate + System.currentTimeMillis();
                    // The raw bytes are stored unchanged. compressImage then writes a smaller
                    // copy, and the path it returns is what gets counted and uploaded. That is the
                    // original's path if compression fails.
                    final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), FILE_NAME + ".jpg");
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                        os.write(data);
                        // Closed here so the file is complete before compressImage reads it; the
                        // second close in finally has no effect on a closed FileOutputStream.
                        os.close();
                        // Reached only after a successful write, so a failed write adds no path
                        // and does not raise the count.
                        mImagePaths.add(compressImage(file.getAbsolutePath()));
                    } catch (IOException e) {
                        Log.w("TAG", "Cannot write to " + file, e);
                    } finally {
                        // The count refresh and camera restart depend on the stream having opened;
                        // if the file could not be opened at all, neither happens.
                        if (os != null) {
                            try {
                                os.close();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The list size is read when this runs on the UI thread,
                                        // so it may already include pictures saved after this one.
                                        tv_imgcount.setText(Html.fromHtml("<font'><b>" + mImagePaths.size() + "</b></font>"));
                                    }
                                });
                                // restart the preview for the next picture
                                initiateCamera();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * The picture arrives later through mCallback.onPictureTaken; any exception here is ignored,
     * so a failed capture shows nothing.
     */
    public void ClickPhoto() {
        try {
            if (mCameraView != null) {
                mCameraView.takePicture();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Decodes the whole file and re-encodes it as JPEG at quality 100 before Base64, so the text
     * comes from the decoded pixels, not the stored bytes. An undecodable file yields a null
     * bitmap whose compress call throws, and the catch leaves result null. Base64.DEFAULT breaks
     * the text into lines.
     */
    public String getBase64FromFile(String path) {
        String result = null;
        try {
            Bitmap bm = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
            byte[] b = baos.toByteArray();

            result = Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Longest side, in pixels, of the compressed copy.
     */
    private static final int MAX_IMAGE_SIZE = 1024;

    /**
     * Writes a copy of the picture beside it (name ending in _small.jpg), downsampled so that its
     * longest side is at most MAX_IMAGE_SIZE and saved as JPEG at quality 70, and returns the
     * copy's path. Returns the original path if the file cannot be decoded or the copy cannot be
     * written.
     */
    private String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000 x 3000 picture gives 4000, then 2000, then 1000, so inSampleSize ends at
        // 4 and the copy is about 1000 x 750. Doubling keeps it a power of two, which the decoder
        // uses as given. If the bounds cannot be read, both sizes are -1 and the loop does not
        // run.
        int inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_IMAGE_SIZE) {
            inSampleSize *= 2;
        }
        // A fresh Options object leaves inJustDecodeBounds false, so this pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Example: /p/ASSIGN_x.jpg becomes /p/ASSIGN_x_small.jpg, while a path without .jpg simply
        // gets _small.jpg appended.
        String smallPath = (path.endsWith(".jpg") ? path.substring(0, path.length() - 4) : path) + "_small.jpg";
        OutputStream os = null;
        try {
            os = new FileOutputStream(smallPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
            return smallPath;
        } catch (IOException e) {
            Log.w("TAG", "Cannot write to " + smallPath, e);
            return path;
        } finally {
            // Runs after the return value is chosen, on every path past the decode, freeing the
            // bitmap's pixel memory.
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing while no picture is stored. Otherwise the text entered in the dialog becomes
     * the title. The network check happens only when that text arrives, not when the button is
     * pressed.
     */
    public void UploadClickedPhoto() {
        try {
            if (mImagePaths.size() > 0) {
                CustomDialogFragment customDialog = CustomDialogFragment.newInstance("Assignment Title", new CustomDialogFragment.onDialogInteractionListener() {
                    @Override
                    public void message(String message) {
                        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {

                            ArrayList<AssignmentUpload> lstAssignmentImg = new ArrayList<>();
                            // Builds one AssignmentUpload per stored path, in capture order, leaving
                            // out a picture that cannot be decoded.
                            for (int i = 0; i < mImagePaths.size(); i++) {
                                String img = getBase64FromFile(mImagePaths.get(i));
                                if (img == null) {
                                    continue;
                                }
                                AssignmentUpload obj = new AssignmentUpload();
                                obj.setIMG(img);
                                lstAssignmentImg.add(obj);
                            }

                            // sc_code and omv from AppPrefs go out as code and username, and this
                            // fragment receives the result.
                            mPresenter.onButtonClick(getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("sc_code", ""),
                                    getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("omv", ""), lstAssignmentImg, message, PhotoCaptureFragment.this);

                        } else {
                            showErrorMessage(R.string.common_no_internet_connection);
                        }
                    }
                });
                customDialog.show(getFragmentManager(), "Assignment");
            }
        } catch (Exception ex) {

        }
    }

    /**
     * One HandlerThread, started on the first picture, so pictures are written and compressed one
     * at a time in capture order.
     */
    private Handler mBackgroundHandler;

    /**
     * Created lazily, and onDestroy quits its looper only if it was ever created.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    @Override
    public void onSuccess(Response response) {
        // When keepUntilResumed returns true, this same call is handed over as a lambda to repeat
        // later, and nothing else runs now.
        if (keepUntilResumed(() -> onSuccess(response))) return;
        mProgressDialog.dismiss();
        Snackbar.make(getView(), response.getMessage(), Snackbar.LENGTH_LONG).show();
        // The screen is left only when the response reports success. Otherwise it stays with the
        // stored pictures kept, so the upload can be tried again.
        if (response.isStatus()) {
            getFragmentManager().popBackStack();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (keepUntilResumed(() -> onError(e))) return;
        mProgressDialog.dismiss();
        Snackbar.make(getView(), e.getMessage(), Snackbar.LENGTH_LONG).show();
    }
}
