/*
 * Ends the voice call screen on click: it finishes the activity, then stops the ringtone player
 * that the activity still holds.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;

public final class CallEndListener implements View.OnClickListener {
    public final Princess_FBVoiceCallActivity activity;

    public CallEndListener(Princess_FBVoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.ringtonePlayer.stop();
    }
}
