/*
 * Calls openMain on the schedule activity directly, without setting any wait value first.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

public final class ScheduleRetryListener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleRetryListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openMain();
    }
}
