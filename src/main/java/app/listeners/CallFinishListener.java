/*
 * Closes the call screen on click by finishing the activity and then stopping its ringtone player,
 * the same two steps as the end and stop listeners.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;

public final class CallFinishListener implements View.OnClickListener {
    public final Princess_FBVoiceCallActivity activity;

    public CallFinishListener(Princess_FBVoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.ringtonePlayer.stop();
    }
}
