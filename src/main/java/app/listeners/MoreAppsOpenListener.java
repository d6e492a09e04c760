/*
 * Opens the more-apps screen from the selection screen on click. The selection activity is not
 * finished, so back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_MoreAppsActivity;
import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;

public final class MoreAppsOpenListener implements View.OnClickListener {
    public final Princess_SelectionActivity activity;

    public MoreAppsOpenListener(Princess_SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, Princess_MoreAppsActivity.class));
    }
}
