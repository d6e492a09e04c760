/*
 * Hands the click to the main activity's back handling, so this button acts like the system back
 * key.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_MainActivity;

public final class MainBackListener implements View.OnClickListener {
    public final Princess_MainActivity activity;

    public MainBackListener(Princess_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
