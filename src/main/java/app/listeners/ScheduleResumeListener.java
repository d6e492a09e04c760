/*
 * Calls openMain on the schedule activity, the same single call the retry listener makes.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

public final class ScheduleResumeListener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleResumeListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openMain();
    }
}
