/*
 * Opens the wallpapers screen from the selection screen on click. The selection activity is not
 * finished, so back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;
import com.soltavia.princessvideocall.activities.WallpapersActivity;

public final class WallpapersOpenListener implements View.OnClickListener {
    public final Princess_SelectionActivity activity;

    public WallpapersOpenListener(Princess_SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, WallpapersActivity.class));
    }
}
