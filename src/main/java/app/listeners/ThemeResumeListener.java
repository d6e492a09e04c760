/*
 * Calls goToSchedule on the theme activity, the same action as the continue, retry and start
 * listeners.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ThemeActivity;

public final class ThemeResumeListener implements View.OnClickListener {
    public final ThemeActivity activity;

    public ThemeResumeListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goToSchedule();
    }
}
