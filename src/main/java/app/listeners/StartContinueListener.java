/*
 * Handles the continue button. When the activity's firstRun flag is set it opens the selection
 * screen; in every case it then finishes the start activity, so back does not return here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;
import com.soltavia.princessvideocall.activities.Princess_StartActivity;

public final class StartContinueListener implements View.OnClickListener {
    public final Princess_StartActivity activity;

    public StartContinueListener(Princess_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.firstRun) {
            activity.startActivity(new Intent(activity.getApplicationContext(), Princess_SelectionActivity.class));
        }
        activity.finish();
    }
}
