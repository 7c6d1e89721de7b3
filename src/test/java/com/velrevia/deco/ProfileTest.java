/*
 * Logs in as a student or a teacher, opens tile 0, and checks rows of the profile list once the
 * profile photo has loaded. The row layout differs by role, so the same position holds different
 * fields.
 */
package com.velrevia.deco;

import android.widget.ImageView;

import com.velrevia.deco.profile.UserProfileFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J06: tile 0 shows the user's own details and photo. */
public class ProfileTest extends AppTestBase {

    private void openProfile(String user, String password) {
        login(user, password);
        openTile(0);
        waitForScreen(UserProfileFragment.class);
        // Polls until the logo view has a drawable, which the test takes as the sign that the
        // profile has finished loading.
        waitUntil(() -> ((ImageView) view(R.id.logo_image_view)).getDrawable() != null);
    }

    @Test
    public void studentSeesOwnDetails() {
        openProfile("stu1001", "pass1001");
        assertEquals("Name | Aarav Sharma | ", rowText(R.id.item_list_view, 0));
        assertEquals("Class | VI-A | ", rowText(R.id.item_list_view, 3));
        assertEquals("Name | Rakesh Sharma | ", rowText(R.id.item_list_view, 7));
    }

    @Test
    public void teacherSeesOwnDetails() {
        openProfile("anita.rao", "teach@123");
        assertEquals("Name | Mrs. Anita Rao | ", rowText(R.id.item_list_view, 0));
        assertEquals("Designation | TGT English | ", rowText(R.id.item_list_view, 5));
        assertEquals("Gender | Female | ", rowText(R.id.item_list_view, 10));
    }
}
