/*
 * Calls goToSchedule on the theme activity, the same action its continue, resume and retry
 * listeners take.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ThemeActivity;

public final class ThemeStartListener implements View.OnClickListener {
    public final ThemeActivity activity;

    public ThemeStartListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goToSchedule();
    }
}
