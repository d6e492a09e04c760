/*
 * Tests the five call screens under Robolectric. Each test builds a screen through setup, checks
 * that its ringtone loops, and clicks the answer view (layterima) to check the new layout state.
 * The voice screens also check the call timer and that closing releases the audio. Each test ends
 * with assertEachCloses, which builds a fresh screen for every close button and for Back. The
 * helpers take the screen's fields through lambdas, so the same checks fit screens whose fields
 * have different names.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.soltavia.princessvideocall.activities.Princess_FBVideoCallActivity;
import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;
import com.soltavia.princessvideocall.activities.Princess_SystemCallActivity;
import com.soltavia.princessvideocall.activities.Princess_WAVideoCallActivity;
import com.soltavia.princessvideocall.activities.Princess_WAVoiceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.function.Function;

/**
 * Jobs 12-16: the five call screens ring, answer and close.
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    @Before
    public void media() {
        // Every media source reports a 1000 ms duration and no preparation delay, so players built
        // from raw resources can prepare and play under the host.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static <T extends Activity> ActivityController<T> call(Class<T> screen) {
        // setup drives the screen through resume, so a player started in onCreate is already
        // playing.
        return Robolectric.buildActivity(screen).setup();
    }

    static void assertLoops(MediaPlayer player) {
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    /**
     * Each close button stops the player and finishes, as Back (0) does; once the screen is
     * destroyed its player is released.
     */
    static <T extends Activity> void assertEachCloses(Class<T> screen, Function<T, MediaPlayer> player, int... ids) {
        // Each id gets a fresh screen, since a finished one cannot be used again.
        for (int id : ids) {
            ActivityController<T> controller = call(screen);
            T call = controller.get();
            MediaPlayer ringing = player.apply(call);
            // For Back only finishing and the release after destroy are checked; whether the
            // ringtone stops at once is not asserted.
            if (id == 0) {
                call.onBackPressed();
            } else {
                call.findViewById(id).performClick();
                assertFalse(ringing.isPlaying());
            }
            assertTrue(call.isFinishing());
            // The host does not destroy a finished activity by itself, so the lifecycle is driven
            // by hand to reach release.
            controller.pause().stop().destroy();
            assertReleased(ringing);
        }
    }

    static void assertReleased(MediaPlayer player) {
        // END is the state a MediaPlayer reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * The front camera runs its preview while the surface exists.
     */
    static void assertCameraFollows(SurfaceHolder.Callback screen, SurfaceHolder holder, Function<Object, Camera> camera) {
        // The callbacks are called directly instead of through a real surface.
        screen.surfaceCreated(holder);
        Camera open = camera.apply(screen);
        // 1 is the id expected for the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(open).isPreviewing());
        assertSame(holder, shadowOf(open).getPreviewDisplay());
        screen.surfaceDestroyed(holder);
        assertTrue(shadowOf(open).isReleased());
        // The function reads the field again, so null shows that the screen cleared its camera.
        assertNull(camera.apply(screen));
    }

    /**
     * The video gets ready while the call rings, and loops from then on.
     */
    static void assertVideoLoops(ShadowVideoView video) {
        // The bundled video's size; the host's player reports none.
        MediaPlayer prepared = new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 160;
            }

            @Override
            public int getVideoHeight() {
                return 288;
            }
        };
        // The prepared listener the screen gave its video view is called directly with this
        // player.
        video.getOnPreparedListener().onPrepared(prepared);
        assertTrue(prepared.isLooping());
    }

    /**
     * Once answered the timer is posted, reads 00:00:00 and counts.
     */
    static void assertTimer(Handler handler, Runnable timer, TextView text) {
        // The answer click must already have posted the runnable.
        assertTrue(handler.hasCallbacks(timer));
        // The first run right after answering must read zero, so the count starts at the moment of
        // answering.
        timer.run();
        assertEquals("00:00:00", text.getText().toString());
        // After 62 seconds the text reads 00:01:02, so the value comes from the clock and not from
        // how often the runnable ran.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(62));
        timer.run();
        assertEquals("00:01:02", text.getText().toString());
    }

    /**
     * Closing an answered call drops its timer and releases the call audio.
     */
    static void assertClosedAfterAnswer(ActivityController<?> screen, Handler handler, Runnable timer, MediaPlayer audio) {
        // After destroy no timer callback may stay queued, and the answered call's audio must be
        // released.
        screen.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(timer));
        assertReleased(audio);
    }

    @Test
    public void waVideoCall() {
        // The controller is not kept, because the answered state is not taken through destroy in
        // this test.
        Princess_WAVideoCallActivity call = call(Princess_WAVideoCallActivity.class).get();
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        // The video uri is built from the package name and the id of the fb_master raw resource.
        assertEquals("android.resource://" + call.getPackageName() + "/" + R.raw.fb_master,
                shadowOf(call.videoView).getVideoURIString());
        // Before answering, the camera follows the first surface's holder.
        assertCameraFollows(call, call.surfaceView.getHolder(), screen -> ((Princess_WAVideoCallActivity) screen).camera);

        assertVideoLoops(shadowOf(call.videoView));
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        // START shows that the answer click started the video.
        assertEquals(ShadowVideoView.START, shadowOf(call.videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, call.surfaceView2.getVisibility());
        assertEquals(View.GONE, call.surfaceView.getVisibility());
        // After the answer surfaceHolder points at the second surface, and the camera is checked
        // again on it.
        assertSame(call.surfaceView2.getHolder(), call.surfaceHolder);
        assertEquals(View.VISIBLE, call.layclose.getVisibility());
        assertCameraFollows(call, call.surfaceHolder, screen -> ((Princess_WAVideoCallActivity) screen).camera);

        // The trailing 0 stands for Back.
        assertEachCloses(Princess_WAVideoCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.layclose2, R.id.laypesan, R.id.layclose, 0);
    }

    @Test
    public void fbVideoCall() {
        Princess_FBVideoCallActivity call = call(Princess_FBVideoCallActivity.class).get();
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        // Unlike the WA screen, the preview surface stays gone until the call is answered, so the
        // camera is checked only afterwards.
        assertEquals(View.GONE, call.previewSurface.getVisibility());

        assertVideoLoops(shadowOf(call.videoView));
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertEquals(ShadowVideoView.START, shadowOf(call.videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, call.previewSurface.getVisibility());
        assertEquals(View.GONE, call.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, call.bottomLayout.getVisibility());
        // The camera uses the screen's own surfaceHolder field, which the answer made visible
        // through previewSurface.
        assertCameraFollows(call, call.surfaceHolder, screen -> ((Princess_FBVideoCallActivity) screen).camera);

        assertEachCloses(Princess_FBVideoCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.laytolak, R.id.imgback2, R.id.laytolak2, 0);
    }

    @Test
    public void fbVoiceCall() {
        // The controller is kept so this answered screen can be destroyed and its timer and audio
        // checked.
        ActivityController<Princess_FBVoiceCallActivity> controller = call(Princess_FBVoiceCallActivity.class);
        Princess_FBVoiceCallActivity call = controller.get();
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        // Answering replaces the field with a new player for the call audio, so the old ringtone
        // and the new audio are different objects.
        assertNotSame(ringtone, call.ringtonePlayer);
        assertLoops(call.ringtonePlayer);
        assertEquals(View.GONE, call.topLayout.getVisibility());
        assertEquals(View.VISIBLE, call.bottomLayout.getVisibility());
        // Handler, runnable and text view differ in name on each screen, so they are passed in.
        assertTimer(call.handler, call.timerTask, call.timerText);
        // Destroys the answered screen; the close checks that follow use fresh screens.
        assertClosedAfterAnswer(controller, call.handler, call.timerTask, call.ringtonePlayer);

        assertEachCloses(Princess_FBVoiceCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.laytolak, R.id.imgback2, R.id.laytolak2, 0);
    }

    @Test
    public void waVoiceCall() {
        ActivityController<Princess_WAVoiceCallActivity> controller = call(Princess_WAVoiceCallActivity.class);
        Princess_WAVoiceCallActivity call = controller.get();
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        // Only that the field's player loops is checked here, not that it is a new object.
        assertLoops(call.ringtonePlayer);
        assertEquals(View.GONE, call.atas.getVisibility());
        assertEquals(View.VISIBLE, call.bawah.getVisibility());
        assertEquals(View.VISIBLE, call.profile.getVisibility());
        // The WA voice screen names its timer fields timerHandler, timerRunnable and timer.
        assertTimer(call.timerHandler, call.timerRunnable, call.timer);
        assertClosedAfterAnswer(controller, call.timerHandler, call.timerRunnable, call.ringtonePlayer);

        assertEachCloses(Princess_WAVoiceCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.laypesan, R.id.layclose, R.id.layclose2, 0);
    }

    @Test
    public void systemVoiceCall() {
        ActivityController<Princess_SystemCallActivity> controller = call(Princess_SystemCallActivity.class);
        Princess_SystemCallActivity call = controller.get();
        // This screen's player field is named ringtone, not ringtonePlayer.
        MediaPlayer ringtone = call.ringtone;
        assertLoops(ringtone);
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertLoops(call.ringtone);
        assertEquals(View.GONE, call.topLayout.getVisibility());
        assertEquals(View.VISIBLE, call.bottomLayout.getVisibility());
        // Only this screen also shows a separate close layout after answering.
        assertEquals(View.VISIBLE, call.closeLayout.getVisibility());
        assertTimer(call.timerHandler, call.timerRunnable, call.callTimer);
        assertClosedAfterAnswer(controller, call.timerHandler, call.timerRunnable, call.ringtone);

        // The lambda reads the ringtone field so the player built at start is the one checked for
        // release.
        assertEachCloses(Princess_SystemCallActivity.class, screen -> screen.ringtone,
                R.id.laypesan, R.id.layclose, R.id.layclose2, 0);
    }
}
