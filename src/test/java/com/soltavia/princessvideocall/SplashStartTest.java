/*
 * Checks the splash screen and the start screen. The splash must initialise the ad SDK during
 * setup, then after exactly five seconds of main-looper time start the start screen and finish.
 * The start screen's button must open the home screen and finish. Both screens start activities
 * through the application, so their intents are read from the application's queue.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;
import com.soltavia.princessvideocall.activities.Princess_SplashActivity;
import com.soltavia.princessvideocall.activities.Princess_StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Jobs 4 and 5: the splash hands over to the start screen, which opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Test
    public void splashStartsTheAdSdkAndGoesOnAfterFiveSeconds() {
        Princess_SplashActivity splash = Robolectric.buildActivity(Princess_SplashActivity.class).setup().get();
        AppLovinSdk sdk = AppLovinSdk.getInstance(splash);
        // The SDK must already be initialised during setup, with the mediation provider this test
        // expects.
        assertTrue(sdk.initialized);
        assertEquals("max", sdk.mediationProvider);

        // The 4900 ms and 100 ms steps bracket the 5000 ms delay: nothing may start at 4.9 s, and
        // the start screen must start at 5.0 s. peek leaves the queue as it is, while get removes
        // the intent it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Princess_StartActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensTheHomeScreen() {
        Princess_StartActivity start = Robolectric.buildActivity(Princess_StartActivity.class).setup().get();
        // The start button must open the home screen and finish the start screen.
        start.findViewById(R.id.iv_start).performClick();
        assertEquals(Princess_SelectionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
