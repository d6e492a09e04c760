/*
 * Stores a 5-second wait and its label in the static AppConfig fields, then asks
 * AppConfig.confirm. openMain is called only on true, and the fields are not reset on false.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ScheduleActivity;

import utils.AppConfig;

public final class ScheduleWait5Listener implements View.OnClickListener {
    public final ScheduleActivity activity;

    public ScheduleWait5Listener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.waitSeconds = 5;
        AppConfig.waitLabel = "Wait for 5 seconds";
        if (AppConfig.confirm(activity)) {
            activity.openMain();
        }
    }
}
