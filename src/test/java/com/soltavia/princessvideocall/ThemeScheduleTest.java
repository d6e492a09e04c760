/*
 * Checks the theme screen and the schedule screen. The theme buttons and the schedule's back
 * handling depend on whether a network is active, which online() sets through the connectivity
 * shadow. Each schedule wait button stores a number of seconds and a label in AppConfig's static
 * fields, then opens the main screen if overlay is allowed, or the overlay settings screen if it
 * is not. next() removes each started intent it reads, so the checks follow the order of the
 * clicks.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.soltavia.princessvideocall.activities.Princess_MainActivity;
import com.soltavia.princessvideocall.activities.ScheduleActivity;
import com.soltavia.princessvideocall.activities.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import utils.AppConfig;

/**
 * Jobs 8 and 9: picking a theme, then the wait before the call.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeScheduleTest {
    /**
     * Online sets a connected Wi-Fi network as active, and offline sets none, which reads as no
     * connection.
     */
    static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Returns null once every started intent has been read.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachThemeGoesOnToTheSchedule() {
        // Each theme builds a fresh screen because a tap finishes it.
        for (int id : new int[]{R.id.ivThemeOne, R.id.ivThemeTwo, R.id.ivThemeThree, R.id.ivThemeFour}) {
            ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
            theme.findViewById(id).performClick();
            assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast());
            assertEquals(ScheduleActivity.class.getName(), next(theme).getComponent().getClassName());
            assertTrue(theme.isFinishing());
        }
    }

    @Test
    public void backOnlineWaitsForTheInterstitialAndOfflineFinishes() {
        online(true);
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // When online, back must not finish at once. The screen finishes only after the work
        // posted to the main looper has run.
        theme.onBackPressed();
        assertFalse(theme.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(theme.isFinishing());

        online(false);
        theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // When offline, back finishes at once.
        theme.onBackPressed();
        assertTrue(theme.isFinishing());
    }

    @Test
    public void eachWaitIsStoredAndOpensTheMainScreen() {
        // With overlay allowed, every wait button goes on to the main screen.
        ShadowSettings.setCanDrawOverlays(true);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // The arrays are parallel: buttons[i] must store seconds[i] and labels[i]. For example,
        // btnTwoMin stores 10 and "Wait for 10 seconds", and 60 is labelled "Wait for 1 min".
        int[] buttons = {R.id.btnTenSec, R.id.btnFiftySec, R.id.btnTwoMin, R.id.btnFiveMin, R.id.btnTenMin, R.id.btnThreeMin};
        int[] seconds = {2, 5, 10, 30, 60, 120};
        String[] labels = {"Wait for 2 seconds", "Wait for 5 seconds", "Wait for 10 seconds",
                "Wait for 30 seconds", "Wait for 1 min", "Wait for 2 min"};
        for (int i = 0; i < buttons.length; i++) {
            schedule.findViewById(buttons[i]).performClick();
            assertEquals(seconds[i], AppConfig.waitSeconds);
            assertEquals(labels[i], AppConfig.waitLabel);
            assertEquals(Princess_MainActivity.class.getName(), next(schedule).getComponent().getClassName());
        }
        // Call Now and Schedule Call open the main screen without writing a wait, so the value
        // stays at the 120 from the last wait button.
        for (int id : new int[]{R.id.btnCallNow, R.id.btnScheduleCall}) {
            schedule.findViewById(id).performClick();
            assertEquals(Princess_MainActivity.class.getName(), next(schedule).getComponent().getClassName());
        }
        assertEquals(120, AppConfig.waitSeconds);
    }

    @Test
    public void withoutOverlayAWaitAsksForItInsteadOfTheMainScreen() {
        ShadowSettings.setCanDrawOverlays(false);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // Without overlay the wait is still stored, 30 for btnFiveMin, but the overlay settings
        // screen opens instead of the main screen.
        schedule.findViewById(R.id.btnFiveMin).performClick();
        assertEquals(30, AppConfig.waitSeconds);
        Intent asked = next(schedule);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + schedule.getPackageName(), asked.getDataString());
        // The overlay request is the only intent started.
        assertNull(next(schedule));
    }

    @Test
    public void backArrowIsBackAndFinishesOffline() {
        online(false);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // When offline, the back arrow behaves like back and finishes at once.
        schedule.findViewById(R.id.iv_back).performClick();
        assertTrue(schedule.isFinishing());
    }
}
