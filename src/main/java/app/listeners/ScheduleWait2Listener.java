/*
 * Stores a 2-second wait and its label in the static AppConfig fields, so confirm already sees
 * them when it runs. openMain follows only if confirm returns true.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

import utils.AppConfig;

public final class ScheduleWait2Listener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleWait2Listener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.waitSeconds = 2;
        AppConfig.waitLabel = "Wait for 2 seconds";
        if (AppConfig.confirm(activity)) {
            activity.openMain();
        }
    }
}
