/*
 * Checks the main screen for every app and mode pair, once with a one-second wait and once with a
 * thirty-second wait. For each pair, a helper writes the wait into AppConfig's static fields,
 * builds the screen, and clicks the app and mode radio buttons. With the short wait, the start
 * button must launch the call screen straight away. With the long wait, it must set an RTC_WAKEUP
 * alarm, show the wait label as a toast and finish. Firing that alarm must then launch the same
 * screen from the application.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.soltavia.princessvideocall.activities.Princess_FBVideoCallActivity;
import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;
import com.soltavia.princessvideocall.activities.Princess_MainActivity;
import com.soltavia.princessvideocall.activities.Princess_SystemCallActivity;
import com.soltavia.princessvideocall.activities.Princess_WAVideoCallActivity;
import com.soltavia.princessvideocall.activities.Princess_WAVoiceCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import utils.AppConfig;

/**
 * Jobs 10 and 11: the main screen starts the chosen call screen now, or schedules it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The three arrays are indexed by pair: APPS and MODES give the buttons to click, and SCREENS
     * gives the expected screen. For example, pair 3 clicks rdfb then rd_vid and expects
     * Princess_FBVideoCallActivity.
     */
    static final int[] APPS = {R.id.rdwa, R.id.rdwa, R.id.rdfb, R.id.rdfb, R.id.rdduo, R.id.rdduo};
    static final int[] MODES = {R.id.rd_voic, R.id.rd_vid, R.id.rd_voic, R.id.rd_vid, R.id.rd_voic, R.id.rd_vid};
    static final Class<?>[] SCREENS = {Princess_WAVoiceCallActivity.class, Princess_WAVideoCallActivity.class,
            Princess_FBVoiceCallActivity.class, Princess_FBVideoCallActivity.class,
            Princess_SystemCallActivity.class, Princess_FBVideoCallActivity.class};

    /**
     * The AppConfig fields are static and outlive each activity, so every build sets them again.
     * The label follows the same "Wait for N seconds" form that the toast check expects.
     */
    static Princess_MainActivity main(int wait, int pair) {
        AppConfig.waitSeconds = wait;
        AppConfig.waitLabel = "Wait for " + wait + " seconds";
        Princess_MainActivity main = Robolectric.buildActivity(Princess_MainActivity.class).setup().get();
        main.findViewById(APPS[pair]).performClick();
        main.findViewById(MODES[pair]).performClick();
        return main;
    }

    /**
     * Both start paths are checked for FLAG_ACTIVITY_NEW_TASK, which Android requires when an
     * activity is started from a non-activity context such as the alarm's receiver.
     */
    static void assertCallScreen(int pair, Intent started) {
        assertEquals(SCREENS[pair].getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void callNowStartsTheScreenOfEachAppAndMode() {
        // A one-second wait must start the call screen at once, from the main activity itself,
        // rather than schedule an alarm.
        for (int pair = 0; pair < SCREENS.length; pair++) {
            Princess_MainActivity main = main(1, pair);
            main.findViewById(R.id.btnStartCall).performClick();
            assertCallScreen(pair, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void aLaterCallIsScheduledAndTheAlarmStartsTheSameScreen() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(application.getSystemService(AlarmManager.class));
        for (int pair = 0; pair < SCREENS.length; pair++) {
            Princess_MainActivity main = main(30, pair);
            // The time is read just before the click, and the 1000 ms tolerance covers the delay
            // between the two. For example, with now = 1,000,000 the trigger must fall within
            // 1,030,000 ± 1,000.
            long now = System.currentTimeMillis();
            main.findViewById(R.id.btnStartCall).performClick();
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(now + 30_000, alarm.getTriggerAtMs(), 1_000);
            // The toast text is the AppConfig.waitLabel that main(30, pair) stored.
            assertEquals("Wait for 30 seconds", ShadowToast.getTextOfLatestToast());
            assertTrue(main.isFinishing());

            // Firing sends the alarm's intent, and idle() runs the resulting work on the main
            // looper. The call screen is then expected on the application's queue rather than the
            // finished activity's.
            alarms.fireAlarm(alarm);
            shadowOf(Looper.getMainLooper()).idle();
            assertCallScreen(pair, shadowOf(application).getNextStartedActivity());
        }
    }
}
