/*
 * Sends the click on the schedule screen's back button through the activity's onBackPressed, so
 * any back handling there also applies.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

public final class ScheduleBackListener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleBackListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
