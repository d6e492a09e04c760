/*
 * Sends the click on the sounds screen's back button to the activity's onBackPressed, so it
 * behaves the same as the system back key.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_SoundsActivity;

public final class SoundsBackListener implements View.OnClickListener {
    public final Princess_SoundsActivity activity;

    public SoundsBackListener(Princess_SoundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
