/*
 * Closes the permission dialog and records in preferences that the dialog has been shown, by
 * setting "IsPermissionDialogShown" to true.
 */
package app.listeners;

import android.view.View;

import com.soltavia.princessvideocall.activities.Princess_PrivacyActivity;

import utils.PrefsEditor;

public final class PrivacyDismissListener implements View.OnClickListener {
    public final Princess_PrivacyActivity activity;

    public final androidx.appcompat.app.AlertDialog dialog;

    public PrivacyDismissListener(Princess_PrivacyActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        PrefsEditor prefsEditor = activity.prefs;
        prefsEditor.editor.putBoolean("IsPermissionDialogShown", true);
        // commit writes to disk synchronously on this thread, and its boolean success result is
        // ignored.
        prefsEditor.editor.commit();
    }
}
