/*
 * Sends the click on the wallpaper list's back button through the activity's onBackPressed, so it
 * matches the system back key.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.WallpapersActivity;

public final class WallpapersBackListener implements View.OnClickListener {
    public final WallpapersActivity activity;

    public WallpapersBackListener(WallpapersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
