/*
 * Dialog button handler that sets the drawable resource passed in as the system wallpaper through
 * WallpaperManager. The index of the clicked button is not checked.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.DialogInterface;

import com.soltavia.princessvideocall.activities.PreviewWallpaperActivity;

import java.io.IOException;

public final class WallpaperSetListener implements DialogInterface.OnClickListener {
    public final PreviewWallpaperActivity activity;

    public final int wallpaperId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WallpaperManager instance = WallpaperManager.getInstance(activity.getApplicationContext());
        try {
            // setResource decodes the resource and applies it as the wallpaper. An IOException is
            // printed to the log, and the click then returns normally.
            instance.setResource(wallpaperId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public WallpaperSetListener(PreviewWallpaperActivity activity, int wallpaperId) {
        this.activity = activity;
        this.wallpaperId = wallpaperId;
    }
}
