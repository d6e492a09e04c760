/*
 * Sends the click on the wallpaper preview's back button to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.PreviewWallpaperActivity;

public final class WallpaperBackListener implements View.OnClickListener {
    public final PreviewWallpaperActivity activity;

    public WallpaperBackListener(PreviewWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
