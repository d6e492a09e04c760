/*
 * Closes the call screen on click. finish() only schedules the activity's teardown, so the stop()
 * that follows still reaches the live player field.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_FBVoiceCallActivity;

public final class CallStopListener implements View.OnClickListener {
    public final Princess_FBVoiceCallActivity activity;

    public CallStopListener(Princess_FBVoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.ringtonePlayer.stop();
    }
}
