/*
 * Checks that the photo gallery button starts an ACTION_VIEW activity at the site's gallery page,
 * read back from the Robolectric application shadow.
 */
package com.velrevia.deco;

import android.content.Intent;

import com.velrevia.deco.home.GalleryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J07: a gallery button opens the school website's page. */
public class GalleryTest extends AppTestBase {

    @Test
    public void photoGalleryOpensTheSitePage() {
        login("stu1001", "pass1001");
        openTile(17);
        waitForScreen(GalleryFragment.class);
        click(R.id.btn_photo_gallery);
        // getNextStartedActivity hands back the next intent not yet consumed, so it is read right
        // after the click.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:18765/DynamicModules/PhotoGallery/", intent.getDataString());
    }
}
