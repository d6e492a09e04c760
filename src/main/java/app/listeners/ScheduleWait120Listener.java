/*
 * Stores 120 seconds with the label "Wait for 2 min" in the static AppConfig fields. openMain runs
 * only when AppConfig.confirm returns true, and the fields keep these values either way.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

import utils.AppConfig;

public final class ScheduleWait120Listener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleWait120Listener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.waitSeconds = 120;
        AppConfig.waitLabel = "Wait for 2 min";
        if (AppConfig.confirm(activity)) {
            activity.openMain();
        }
    }
}
