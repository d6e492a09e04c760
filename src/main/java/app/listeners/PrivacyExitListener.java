/*
 * Works as an exit button. It dismisses the dialog first, then finishAffinity closes this activity
 * and those below it in the task that share its affinity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_PrivacyActivity;

public final class PrivacyExitListener implements View.OnClickListener {
    public final Princess_PrivacyActivity activity;

    public final Dialog dialog;

    public PrivacyExitListener(Princess_PrivacyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
