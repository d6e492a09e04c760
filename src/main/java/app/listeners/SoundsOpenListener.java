/*
 * Opens the sounds screen from the selection screen on click. The selection activity is not
 * finished, so back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_SelectionActivity;
import com.soltavia.princessvideocall.activities.Princess_SoundsActivity;

public final class SoundsOpenListener implements View.OnClickListener {
    public final Princess_SelectionActivity activity;

    public SoundsOpenListener(Princess_SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, Princess_SoundsActivity.class));
    }
}
