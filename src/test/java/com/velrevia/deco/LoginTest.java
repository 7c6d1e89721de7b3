/*
 * Tests login for the four roles, and the login screen's validation and remember-me behaviour.
 * assertDashboard logs in, then checks the dashboard fragment's type, the role stored under
 * userType in the AppPrefs preferences, the tile count, and that the device registration request
 * reached the server. The remember-me test restarts the app twice. It shows that the user id is
 * refilled without the box, but the password comes back only after a login with the box checked.
 */
package com.velrevia.deco;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.velrevia.deco.home.HomeFragment;
import com.velrevia.deco.home.HomeFragmentStaff;
import com.velrevia.deco.home.PrincipalHomeFragment;
import com.velrevia.deco.login.LoginFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J03: the login screen opens the dashboard of the user's role and registers the device. */
public class LoginTest extends AppTestBase {

    /** Logs in and checks the saved role, the dashboard's class and tile count, and the device registration. */
    private void assertDashboard(String user, String password, String role, Class<? extends Fragment> type, int tiles) {
        login(user, password);
        // isInstance also accepts subclasses, so this only proves the dashboard is of this type or
        // derives from it.
        assertTrue(type.isInstance(screen()));
        assertEquals(role, activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("userType", null));
        assertEquals(tiles, ((RecyclerView) view(R.id.menu_list_recycler_view)).getAdapter().getItemCount());
        // The registration call can arrive after the dashboard shows, so the test polls for it
        // instead of checking once.
        waitUntil(() -> server.requests().contains("bigdata/set_app_device"));
    }

    @Test
    public void studentReachesHome() {
        // Students get 20 tiles, parents 21, and teachers and the principal 19 each.
        assertDashboard("stu1001", "pass1001", "Students", HomeFragment.class, 20);
    }

    @Test
    public void parentReachesHome() {
        assertDashboard("par1001", "ppass1001", "Parents", HomeFragment.class, 21);
    }

    @Test
    public void teacherReachesStaffHome() {
        assertDashboard("anita.rao", "teach@123", "Teachers", HomeFragmentStaff.class, 19);
    }

    @Test
    public void principalReachesPrincipalHome() {
        assertDashboard("principal", "prin@123", "Principal", PrincipalHomeFragment.class, 19);
    }

    @Test
    public void passwordIsKeptOnlyWhenRemembered() {
        login("stu1001", "pass1001");
        // Without the remember-me box, no password is stored after a successful login.
        assertNull(activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("pwd", null));
        restart();
        enterSchoolCode(SCHOOL_CODE);
        waitForScreen(LoginFragment.class);
        // The user id is refilled after the restart even though the password is not.
        assertEquals("stu1001", text(R.id.edt_omv_card));
        assertEquals("", text(R.id.edt_password));
        this.<CheckBox>view(R.id.cb_remember_me).setChecked(true);
        type(R.id.edt_password, "pass1001");
        // performClick is used so awayWhileReplying can act while the login reply is pending.
        view(R.id.login_btn).performClick();
        awayWhileReplying("bigdata/get_login_auth");
        // A non-null getView shows the home fragment has built its view, not merely been added.
        waitUntil(() -> screen() instanceof HomeFragment && screen().getView() != null);
        restart();
        enterSchoolCode(SCHOOL_CODE);
        waitForScreen(LoginFragment.class);
        assertEquals("pass1001", text(R.id.edt_password));
        assertTrue(this.<CheckBox>view(R.id.cb_remember_me).isChecked());
    }

    @Test
    public void blankFieldsAndWrongPasswordKeepTheLoginScreen() {
        enterSchoolCode(SCHOOL_CODE);
        waitForScreen(LoginFragment.class);
        waitUntil(() -> ((ImageView) view(R.id.school_logo_image_view)).getDrawable() != null);
        click(R.id.login_btn);
        // Empty fields are checked in order: the user id error comes first, and the password error
        // shows only once the id is filled.
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.til_omv_card_number).toString());
        type(R.id.edt_omv_card, "stu1001");
        click(R.id.login_btn);
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.til_password).toString());
        type(R.id.edt_password, "wrong");
        click(R.id.login_btn);
        // The wrong-password message comes back from the server as a snackbar, so the test polls
        // until it appears.
        waitUntil(() -> snackbar() != null);
        assertEquals("Invalid user id or password", snackbar());
        assertTrue(screen() instanceof LoginFragment);
        // The earlier user-id error has been cleared by the time the password is rejected.
        assertNull(error(R.id.til_omv_card_number));
    }
}
