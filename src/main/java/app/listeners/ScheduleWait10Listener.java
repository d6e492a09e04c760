/*
 * Stores a 10-second wait and its label in the static AppConfig fields, then calls openMain only
 * if AppConfig.confirm returns true. The values stay set even when confirm returns false.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

import utils.AppConfig;

public final class ScheduleWait10Listener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleWait10Listener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.waitSeconds = 10;
        AppConfig.waitLabel = "Wait for 10 seconds";
        if (AppConfig.confirm(activity)) {
            activity.openMain();
        }
    }
}
