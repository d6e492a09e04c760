/*
 * On click, asks for the media permission on API levels above S_V2 and for the storage permission
 * otherwise, then dismisses the prompt dialog.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import compat.PermissionHelper;

import com.soltavia.princessvideocall.activities.Princess_PrivacyActivity;

import utils.PermissionNames;

public final class PermissionRequestListener implements View.OnClickListener {
    public final Princess_PrivacyActivity activity;

    public final androidx.appcompat.app.AlertDialog dialog;

    public PermissionRequestListener(Princess_PrivacyActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // For example, SDK_INT 33 is above S_V2 (32), so mediaPermission is requested; on 32 or
        // lower, storagePermission is requested.
        PermissionHelper.request(activity,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ? PermissionNames.mediaPermission : PermissionNames.storagePermission,
                100);
        dialog.dismiss();
    }
}
