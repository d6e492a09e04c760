/*
 * Stores a 30-second wait and its label in the static AppConfig fields before calling
 * AppConfig.confirm. openMain runs only when confirm returns true; otherwise the values remain
 * set.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

import utils.AppConfig;

public final class ScheduleWait30Listener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleWait30Listener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.waitSeconds = 30;
        AppConfig.waitLabel = "Wait for 30 seconds";
        if (AppConfig.confirm(activity)) {
            activity.openMain();
        }
    }
}
