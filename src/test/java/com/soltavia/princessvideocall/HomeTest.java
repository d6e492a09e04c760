/*
 * Checks the home screen under Robolectric: the permissions it asks for at launch, the five
 * buttons that open other screens, the navigation drawer with its back handling, and the reminder
 * notification that a setting turns off. The helpers build a resumed home activity with the
 * overlay answer already chosen, and they read started intents from the activity's shadow queues.
 * Each read from those queues removes the intent it returns, so later reads only see intents
 * started after it. The reminder test builds the home screen twice within one test and clears
 * notifications in between.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soltavia.princessvideocall.activities.Princess_MoreAppsActivity;
import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;
import com.soltavia.princessvideocall.activities.Princess_SoundsActivity;
import com.soltavia.princessvideocall.activities.ScheduleActivity;
import com.soltavia.princessvideocall.activities.SettingActivity;
import com.soltavia.princessvideocall.activities.ThemeActivity;
import com.soltavia.princessvideocall.activities.WallpapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * Jobs 6, 7 and 21: the home screen, its drawer and the settings screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The overlay answer is set before setup() because setup() runs the whole create-start-resume
     * sequence, and the home screen checks overlay permission inside it. The returned activity is
     * already resumed.
     */
    static Princess_SelectionActivity home(boolean overlay) {
        ShadowSettings.setCanDrawOverlays(overlay);
        return Robolectric.buildActivity(Princess_SelectionActivity.class).setup().get();
    }

    /**
     * Removes the oldest started intent from the activity's queue and returns its class name. If
     * nothing was started it throws NullPointerException instead of returning null.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The overlay settings screen asked for since the last call, or null.
     */
    static ShadowActivity.IntentForResult overlayAsk(Activity activity) {
        // Every request it reads is removed from the queue, including ones for other actions. A
        // later call therefore sees only requests made after the overlay request this call
        // returns.
        ShadowActivity.IntentForResult asked;
        while ((asked = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(asked.intent.getAction())) {
                return asked;
            }
        }
        return null;
    }

    @Test
    public void asksForOverlayUntilGrantedAndForTheCamera() {
        Princess_SelectionActivity home = home(false);
        // Only the latest permission request is inspected, so the camera must be the last
        // permission asked for during setup.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        ShadowActivity.IntentForResult overlay = overlayAsk(home);
        // The reply below is matched to this request by its intent, so the same intent object is
        // reused for each result.
        assertEquals(5469, overlay.requestCode);
        assertEquals("package:" + home.getPackageName(), overlay.intent.getDataString());

        // While overlay is still refused, a cancelled reply must trigger a new overlay request
        // with the same request code.
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertEquals(5469, overlayAsk(home).requestCode);

        // After the grant, the same cancelled reply must not ask again. A home built with overlay
        // already granted must not ask at all.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertNull(overlayAsk(home));
        assertNull(overlayAsk(home(true)));
    }

    @Test
    public void theFiveButtonsOpenTheirScreens() {
        Princess_SelectionActivity home = home(true);
        // The two arrays are parallel: clicking buttons[i] must start screens[i]. For example,
        // index 2 clicks ivWallpaper and expects WallpapersActivity.
        int[] buttons = {R.id.ivScheduleCall, R.id.ivTheme, R.id.ivWallpaper, R.id.ivSounds, R.id.ivMoreApps};
        Class<?>[] screens = {ScheduleActivity.class, ThemeActivity.class, WallpapersActivity.class,
                Princess_SoundsActivity.class, Princess_MoreAppsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void drawerOpensClosesOnBackAndOpensSettings() {
        Princess_SelectionActivity home = home(true);
        DrawerLayout drawer = home.drawerLayout;
        // With the drawer closed, back must not finish the home screen.
        home.onBackPressed();
        assertFalse(home.isFinishing());

        home.findViewById(R.id.iv_drawer).performClick();
        // Opening and closing the drawer are animated, so the drawer only reaches its end position
        // after settle runs.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        home.findViewById(R.id.iv_drawer).performClick();
        settle(drawer);
        // Runs the settings menu item through the navigation view's listener, as a tap on that
        // item would.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingActivity.class.getName(), next(home));
        // Selecting the item also closes the drawer, and that close is animated too.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Moves the clock forward in 20 steps of 50 ms, one simulated second in all. After each step
     * it calls computeScroll, which is where DrawerLayout moves the drawer; idling the looper
     * alone would not move it.
     */
    static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void theSettingSwitchesTheReminderOnTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        home(true);
        // The reminder setting is on when the test starts, so building the home screen posts
        // exactly one notification.
        assertEquals(1, shadowOf(notifications).size());
        // Clearing here makes the second count reflect only the second home screen.
        notifications.cancelAll();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton notificationSwitch = settings.findViewById(R.id.sw_switch);
        assertTrue(notificationSwitch.isChecked());
        notificationSwitch.performClick();
        // One click turns the switch off, and the stored state read through settingsManager must
        // follow it.
        assertFalse(settings.settingsManager.getState());
        home(true);
        // A home screen built after the setting is off must post no notification.
        assertEquals(0, shadowOf(notifications).size());
    }
}
