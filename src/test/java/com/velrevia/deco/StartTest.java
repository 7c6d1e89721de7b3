/*
 * Checks that the app opens on the splash screen and switches to the school code screen after five
 * seconds of main-looper time, and that stopping and resuming the activity restarts that wait.
 */
package com.velrevia.deco;

import com.velrevia.deco.schoolCodeEntry.SchoolCodeEntryFragment;
import com.velrevia.deco.splash.SplashFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J01: the app starts on the splash, and five seconds later shows the school code screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashThenSchoolCodeScreen() {
        assertTrue(screen() instanceof SplashFragment);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitForScreen(SchoolCodeEntryFragment.class);
        // No back-stack entry means the switch away from the splash was not added to the back
        // stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void splashLeftAndResumedWaitsItsFiveSecondsAgain() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        controller.pause().stop();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        controller.start().resume();
        // Three seconds before the stop plus four after the resume exceed five, yet the splash
        // remains; only the fifth second after resuming moves on.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(screen() instanceof SplashFragment);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitForScreen(SchoolCodeEntryFragment.class);
    }
}
