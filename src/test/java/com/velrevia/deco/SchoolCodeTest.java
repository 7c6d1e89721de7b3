/*
 * Drives the school code screen through three cases. A known code stores the school code and the
 * server's paths in AppPrefs, then opens the login screen showing the school's name and address.
 * Blank and too-short codes leave an error on the input layout. An unknown code's refusal shows in
 * a snackbar while the screen stays.
 */
package com.velrevia.deco;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrevia.deco.login.LoginFragment;
import com.velrevia.deco.schoolCodeEntry.SchoolCodeEntryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J02: the school code screen. */
public class SchoolCodeTest extends AppTestBase {

    @Test
    public void knownCodeSavesPathsAndOpensLogin() {
        // Advances the main looper by five seconds, the splash delay StartTest checks, so the
        // school code screen can appear.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitForScreen(SchoolCodeEntryFragment.class);
        type(R.id.edtUrl, SCHOOL_CODE);
        view(R.id.btnSaveUrl).performClick();
        awayWhileReplying("bigdata/get_school_auth");
        waitForScreen(LoginFragment.class);
        SharedPreferences prefs = activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        assertEquals(SCHOOL_CODE, prefs.getString("sc_code", null));
        assertEquals("http://localhost:18765/PanelImages/", prefs.getString("panel_path", null));
        assertEquals("http://localhost:18765/Downloads/", prefs.getString("downloadPath", null));
        assertEquals("http://localhost:18765/UploadedFiles/", prefs.getString("UploadedFilesPath", null));
        // WebSitePath is expected without a trailing slash, while the folder paths end in one;
        // each value is compared exactly.
        assertEquals("http://localhost:18765", prefs.getString("WebSitePath", null));
        assertEquals("http://localhost:18765/LessonPlans/", prefs.getString("downloadPathLessonPlan", null));
        // The school info text is polled because it may fill in after the login screen shows; the
        // address check then reads the same view.
        waitUntil(() -> text(R.id.txv_schoolInfo).contains("Velrevia Decora Public School"));
        assertTrue(text(R.id.txv_schoolInfo).contains("14 Lakeview Road"));
    }

    @Test
    public void blankAndShortCodesShowInlineErrors() {
        // Two spaces count as blank, so the required-field error is expected here, not the
        // invalid-code one.
        enterSchoolCode("  ");
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.tilUrl).toString());
        type(R.id.edtUrl, "DECO0");
        click(R.id.btnSaveUrl);
        assertEquals(activity.getString(R.string.label_school_code_invalid), error(R.id.tilUrl).toString());
        assertTrue(screen() instanceof SchoolCodeEntryFragment);
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        enterSchoolCode("NOSUCH1");
        waitUntil(() -> snackbar() != null);
        assertEquals("Invalid school code", snackbar());
        assertTrue(screen() instanceof SchoolCodeEntryFragment);
    }
}
