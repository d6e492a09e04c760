/*
 * Handles the continue button on the theme screen by calling goToSchedule, the same single call
 * the resume, retry and start listeners make.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.ThemeActivity;

public final class ThemeContinueListener implements View.OnClickListener {
    public final ThemeActivity activity;

    public ThemeContinueListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goToSchedule();
    }
}
