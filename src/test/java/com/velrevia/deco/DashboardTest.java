/*
 * Checks dashboard navigation for a teacher account: a tile opens its screen, and both the action
 * bar's Up and the system back return to the staff home.
 */
package com.velrevia.deco;

import android.support.v7.app.ActionBar;

import com.velrevia.deco.home.GalleryFragment;
import com.velrevia.deco.home.HomeFragmentStaff;
import com.velrevia.deco.profile.UserProfileFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J05: a tile opens its screen; Up and back return to the dashboard. */
public class DashboardTest extends AppTestBase {

    @Test
    public void upAndBackReturnToTheDashboard() {
        login("anita.rao", "teach@123");
        // Row 4 of the tile list is checked first to confirm the staff dashboard is showing before
        // any tile is tapped.
        assertEquals("My Colleagues | ", rowText(R.id.menu_list_recycler_view, 4));
        openTile(0);
        waitForScreen(UserProfileFragment.class);
        activity.onSupportNavigateUp();
        waitForScreen(HomeFragmentStaff.class);
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        openTile(17);
        waitForScreen(GalleryFragment.class);
        activity.onBackPressed();
        waitForScreen(HomeFragmentStaff.class);
        // Masking the display options with DISPLAY_HOME_AS_UP gives 0 only when the Up arrow has
        // been hidden again on the dashboard.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
