/*
 * Stores 60 seconds with the label "Wait for 1 min" in the static AppConfig fields. openMain runs
 * only if AppConfig.confirm returns true, and the fields keep these values either way.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

import utils.AppConfig;

public final class ScheduleWait60Listener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleWait60Listener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.waitSeconds = 60;
        AppConfig.waitLabel = "Wait for 1 min";
        if (AppConfig.confirm(activity)) {
            activity.openMain();
        }
    }
}
