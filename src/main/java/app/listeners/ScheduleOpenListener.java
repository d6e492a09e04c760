/*
 * Opens the schedule screen from the selection screen on click. The selection activity stays on
 * the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;
import com.soltavia.princessvideocall.activities.ScheduleActivity;

public final class ScheduleOpenListener implements View.OnClickListener {
    public final Princess_SelectionActivity activity;

    public ScheduleOpenListener(Princess_SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ScheduleActivity.class));
    }
}
