/*
 * Answers the call on click. It starts the call timer, swaps the ringing layout for the in-call
 * layout, and replaces the ringtone with a looping call audio track.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;

import com.soltavia.princessvideocall.R;
import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;

public final class CallStartListener implements View.OnClickListener {
    public final Princess_FBVoiceCallActivity activity;

    public CallStartListener(Princess_FBVoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uptime in milliseconds, which does not advance during deep sleep, is stored on the
        // activity as the call's start point.
        activity.startUptime = SystemClock.uptimeMillis();
        // A zero delay still queues the task on the handler instead of running it inline here.
        activity.handler.postDelayed(activity.timerTask, 0L);
        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        // The ringing player is stopped and released before the field is reassigned.
        activity.ringtonePlayer.stop();
        activity.ringtonePlayer.release();
        // MediaPlayer.create returns null if the audio cannot be prepared, and the setLooping call
        // on the next line would then throw.
        activity.ringtonePlayer = MediaPlayer.create(activity, R.raw.princess_audio);
        activity.ringtonePlayer.setLooping(true);
        activity.ringtonePlayer.start();
    }
}
