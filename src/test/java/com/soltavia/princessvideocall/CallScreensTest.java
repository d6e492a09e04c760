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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static <T extends Activity> T call(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void assertLoops(MediaPlayer player) {
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    /**
     * Each close button, and Back (0), stops the player and finishes.
     */
    static <T extends Activity> void assertEachCloses(Class<T> screen, Function<T, MediaPlayer> player, int... ids) {
        for (int id : ids) {
            T call = call(screen);
            MediaPlayer ringing = player.apply(call);
            if (id == 0) {
                call.onBackPressed();
            } else {
                call.findViewById(id).performClick();
            }
            assertTrue(call.isFinishing());
            assertFalse(ringing.isPlaying());
        }
    }

    /**
     * The front camera runs its preview while the surface exists.
     */
    static void assertCameraFollows(SurfaceHolder.Callback screen, SurfaceHolder holder, Function<Object, Camera> camera) {
        screen.surfaceCreated(holder);
        Camera open = camera.apply(screen);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(open).isPreviewing());
        assertSame(holder, shadowOf(open).getPreviewDisplay());
        screen.surfaceDestroyed(holder);
        assertTrue(shadowOf(open).isReleased());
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
        video.getOnPreparedListener().onPrepared(prepared);
        assertTrue(prepared.isLooping());
    }

    /**
     * Once answered the timer is posted, reads 00:00:00 and counts.
     */
    static void assertTimer(Handler handler, Runnable timer, TextView text) {
        assertTrue(handler.hasCallbacks(timer));
        timer.run();
        assertEquals("00:00:00", text.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(62));
        timer.run();
        assertEquals("00:01:02", text.getText().toString());
        // The timer reposts itself with no delay: drop it, or idling the main looper never ends.
        handler.removeCallbacks(timer);
    }

    @Test
    public void waVideoCall() {
        Princess_WAVideoCallActivity call = call(Princess_WAVideoCallActivity.class);
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        assertCameraFollows(call, call.surfaceView.getHolder(), screen -> ((Princess_WAVideoCallActivity) screen).camera);

        assertVideoLoops(shadowOf(call.videoView));
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertEquals(ShadowVideoView.START, shadowOf(call.videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, call.surfaceView2.getVisibility());
        assertEquals(View.GONE, call.surfaceView.getVisibility());
        assertSame(call.surfaceView2.getHolder(), call.surfaceHolder);
        assertEquals(View.VISIBLE, call.layclose.getVisibility());
        assertCameraFollows(call, call.surfaceHolder, screen -> ((Princess_WAVideoCallActivity) screen).camera);

        assertEachCloses(Princess_WAVideoCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.layclose2, R.id.laypesan, R.id.layclose, 0);
    }

    @Test
    public void fbVideoCall() {
        Princess_FBVideoCallActivity call = call(Princess_FBVideoCallActivity.class);
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        assertEquals(View.GONE, call.previewSurface.getVisibility());

        assertVideoLoops(shadowOf(call.videoView));
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertEquals(ShadowVideoView.START, shadowOf(call.videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, call.previewSurface.getVisibility());
        assertEquals(View.GONE, call.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, call.bottomLayout.getVisibility());
        assertCameraFollows(call, call.surfaceHolder, screen -> ((Princess_FBVideoCallActivity) screen).camera);

        assertEachCloses(Princess_FBVideoCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.laytolak, R.id.imgback2, R.id.laytolak2, 0);
    }

    @Test
    public void fbVoiceCall() {
        Princess_FBVoiceCallActivity call = call(Princess_FBVoiceCallActivity.class);
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertNotSame(ringtone, call.ringtonePlayer);
        assertLoops(call.ringtonePlayer);
        assertEquals(View.GONE, call.topLayout.getVisibility());
        assertEquals(View.VISIBLE, call.bottomLayout.getVisibility());
        assertTimer(call.handler, call.timerTask, call.timerText);

        assertEachCloses(Princess_FBVoiceCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.laytolak, R.id.imgback2, R.id.laytolak2, 0);
    }

    @Test
    public void waVoiceCall() {
        Princess_WAVoiceCallActivity call = call(Princess_WAVoiceCallActivity.class);
        MediaPlayer ringtone = call.ringtonePlayer;
        assertLoops(ringtone);
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertLoops(call.ringtonePlayer);
        assertEquals(View.GONE, call.atas.getVisibility());
        assertEquals(View.VISIBLE, call.bawah.getVisibility());
        assertEquals(View.VISIBLE, call.profile.getVisibility());
        assertTimer(call.timerHandler, call.timerRunnable, call.timer);

        assertEachCloses(Princess_WAVoiceCallActivity.class, screen -> screen.ringtonePlayer,
                R.id.laypesan, R.id.layclose, R.id.layclose2);
    }

    @Test
    public void systemVoiceCall() {
        Princess_SystemCallActivity call = call(Princess_SystemCallActivity.class);
        MediaPlayer ringtone = call.ringtone;
        assertLoops(ringtone);
        call.findViewById(R.id.layterima).performClick();
        assertFalse(ringtone.isPlaying());
        assertLoops(call.ringtone);
        assertEquals(View.GONE, call.topLayout.getVisibility());
        assertEquals(View.VISIBLE, call.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, call.closeLayout.getVisibility());
        assertTimer(call.timerHandler, call.timerRunnable, call.callTimer);

        assertEachCloses(Princess_SystemCallActivity.class, screen -> screen.ringtone,
                R.id.laypesan, R.id.layclose, R.id.layclose2);
    }
}
