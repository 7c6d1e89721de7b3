/*
 * Drives the assignment screens through the UI against the test server: each test logs in as one
 * role, opens a dashboard tile and checks the list rows, the URL handed to a viewing intent, and
 * the class and photo upload flows. JpegCamera stands in for the platform camera under
 * Robolectric, so that each capture yields real JPEG bytes of a different width, and its static
 * fields pass state from the shadow to the test. openAssignments, inRow and openedUrl are the
 * steps the tests share.
 */
package com.velrevia.deco;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.velrevia.deco.assignments.AssignmentFragment;
import com.velrevia.deco.assignments.assignDeassign.AssignDeassignFragment;
import com.velrevia.deco.photocapture.PhotoCaptureFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 the assignment list, J31 assign/deassign, J32 a teacher's photo assignment. */
public class AssignmentsTest extends AppTestBase {

    /** The device's camera, handing back a small real JPEG for each picture. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The Camera of the latest takePicture call; it is static so the test can reach it and
         * extract its shadow to check it was released.
         */
        static Camera last;
        /**
         * Counts pictures across every camera and is not reset between tests, so the tests rely
         * only on widths differing, not on exact values.
         */
        static int shots;
        @RealObject
        Camera camera;

        /**
         * Only the jpeg callback is called, on the caller's thread, before takePicture returns;
         * shutter and raw are ignored.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The first shot of a run is 64 pixels wide and the next 65, which the last check of
            // the upload test compares.
            try {
                // each picture a little wider than the one before
                ImageIO.write(new BufferedImage(64 + shots++, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
            } catch (IOException e) {
                // The overridden method declares no checked exception, so an encoding failure is
                // rethrown unchecked.
                throw new UncheckedIOException(e);
            }
            // Set before the callback runs, so the test sees this camera even if the app releases
            // it inside the callback.
            last = camera;
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /**
     * The tile index depends on the role's dashboard: 20 for a parent, 18 for the principal, 12
     * for a teacher.
     */
    private void openAssignments(String user, String password, int tile) {
        login(user, password);
        openTile(tile);
        waitForScreen(AssignmentFragment.class);
    }

    private TextView inRow(int position, int id) {
        // row() first lays the whole list out, so a holder exists for any position, even one off
        // screen.
        return row(R.id.item_list_view, position).findViewById(id);
    }

    private String openedUrl() {
        // Each call takes the next started activity off the queue, so call it once per click that
        // opens a file.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void parentSeesTheChildsClassAssignmentsAndOpensThePdf() {
        openAssignments("par1012", "ppass1012", 20);
        // The parent sees only the three assignments of the child's class.
        assertEquals(3, rows(R.id.item_list_view).getAdapter().getItemCount());
        // A row without a file shows just the name and date; no View PDF text appears.
        assertEquals("Reading Log - December | 01-Dec-2026 | ", rowText(R.id.item_list_view, 0));
        assertEquals("Science Project: Water Cycle Model | 25-Nov-2026 | View PDF | ", rowText(R.id.item_list_view, 1));
        inRow(1, R.id.txv_show_pdf).performClick();
        assertEquals("http://localhost:18765/Downloads/SCI_Water_Cycle_Project.pdf", openedUrl());
    }

    @Test
    public void principalSeesEveryAssignmentWithClassesAndUploader() {
        openAssignments("principal", "prin@123", 18);
        assertEquals(7, rows(R.id.item_list_view).getAdapter().getItemCount());
        // Unlike a parent's rows, the principal's rows also list the classes and the uploader.
        assertEquals("Map Work: Rivers of India | 05-Dec-2026 | Classes: | VI-A VI-B  | View PDF | Mr. Joseph D'Souza | ",
                rowText(R.id.item_list_view, 0));
        // a file named with the school code is a lesson plan
        inRow(1, R.id.txv_show_pdf).performClick();
        assertEquals("http://localhost:18765/LessonPlans/DECO01_ENG_Grammar_Revision.pdf", openedUrl());
    }

    @Test
    public void teacherAssignsAndDeassignsClasses() {
        openAssignments("anita.rao", "teach@123", 12);
        // Row 1 is the assignment changed all through this test.
        assertEquals("Reading Log - December", inRow(1, R.id.txv_assignment_name).getText().toString());
        assertEquals("VII-A", inRow(1, R.id.txv_classes).getText().toString().trim());
        inRow(1, R.id.txv_assign_deassign).performClick();
        waitForScreen(AssignDeassignFragment.class);
        assertEquals("VI-A | ", rowText(R.id.class_list, 0));
        click(R.id.btn_assign);
        // Assigning with no class picked shows the snackbar and leaves the screen open.
        assertEquals("Please select atleast one class section.", snackbar());
        tapRow(R.id.class_list, 1);
        click(R.id.btn_assign);
        waitForScreen(AssignmentFragment.class);
        // The class picked is added to the one already assigned.
        assertEquals("VI-B VII-A", inRow(1, R.id.txv_classes).getText().toString().trim());

        inRow(1, R.id.txv_assign_deassign).performClick();
        waitForScreen(AssignDeassignFragment.class);
        // Row 2 is the class already assigned, so deassigning it leaves only the class added
        // above.
        tapRow(R.id.class_list, 2);
        view(R.id.btn_deassign).performClick();
        // The reply arrives while the app is stopped; after resuming it must still go back to the
        // list.
        awayWhileReplying("teachdata/set_assignment");
        waitForScreen(AssignmentFragment.class);
        assertEquals("VI-B", inRow(1, R.id.txv_classes).getText().toString().trim());

        // rotated while a change is being sent, the screen stays
        inRow(1, R.id.txv_assign_deassign).performClick();
        waitForScreen(AssignDeassignFragment.class);
        tapRow(R.id.class_list, 0);
        view(R.id.btn_assign).performClick();
        // The activity field is replaced so that later helpers use the recreated activity.
        activity = controller.recreate().get();
        settleReplies();
        // The request is still on its way when the activity is recreated, and the assign screen
        // must come back resumed.
        assertTrue(waitForScreen(AssignDeassignFragment.class).isResumed());
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void teacherUploadsPhotosAsANewAssignment() throws IOException {
        // Without the camera feature and one camera entry the capture screen would have no camera
        // to open.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        openAssignments("anita.rao", "teach@123", 12);
        click(R.id.btn_assignment);
        waitForScreen(PhotoCaptureFragment.class);
        // the screen asks for the permissions; the user allows them
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        String[] wanted = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The screen must ask for storage, camera and audio in this order.
        assertArrayEquals(wanted, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        // Robolectric shows no permission prompt, so the granted result is handed to the activity
        // directly.
        activity.onRequestPermissionsResult(asked.requestCode, wanted, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        click(R.id.iv_capture);
        // The count label shows the number of pictures taken so far.
        waitUntil(() -> text(R.id.tv_imgcount).equals("1"));
        // the camera is given back while the app is away, and opened again on return
        controller.pause().stop();
        // Stopping the app must release the camera; the second capture then proves it was opened
        // again on return.
        assertTrue(((ShadowCamera) Shadow.extract(JpegCamera.last)).isReleased());
        controller.start().resume();
        click(R.id.iv_capture);
        waitUntil(() -> text(R.id.tv_imgcount).equals("2"));

        click(R.id.tv_imgcount);
        // Tapping the count opens the upload dialog, found by its fragment tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Assignment");
        ((EditText) dialog.getView().findViewById(R.id.edt_message)).setText("Poem Illustration");
        dialog.getView().findViewById(R.id.btn_upload).performClick();
        // After the upload the app goes back to the assignment list.
        waitUntil(() -> screen() instanceof AssignmentFragment);
        assertEquals("Assignment \"Poem Illustration\" uploaded with 2 image(s)", snackbar());
        waitForScreen(AssignmentFragment.class);
        assertEquals("Poem Illustration", inRow(0, R.id.txv_assignment_name).getText().toString());
        inRow(0, R.id.txv_show_pdf).performClick();
        String first = openedUrl();
        // The first picture's file name is built from the school code, an assignment number and
        // the picture's index.
        assertTrue(first.endsWith("/DECO01_ASG_8_1.jpg"));
        // both pictures were sent, not the second one twice
        assertNotEquals(ImageIO.read(new URL(first)).getWidth(),
                ImageIO.read(new URL(first.replace("_1.jpg", "_2.jpg"))).getWidth());
    }
}
