/*
 * Calls goToSchedule on the theme activity, so retrying leads to the same schedule step as
 * continuing.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ThemeActivity;

public final class ThemeRetryListener implements View.OnClickListener {
    public final ThemeActivity activity;

    public ThemeRetryListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goToSchedule();
    }
}
