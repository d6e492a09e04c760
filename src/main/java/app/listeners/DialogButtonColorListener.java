/*
 * Once the alert dialog is shown, this colors its positive button blue and its negative button
 * red, taking both colors from the preview activity's resources.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.soltavia.princessvideocall.R;
import com.soltavia.princessvideocall.activities.PreviewWallpaperActivity;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public final PreviewWallpaperActivity activity;

    public DialogButtonColorListener(AlertDialog dialog, PreviewWallpaperActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface di) {
        // AlertDialog creates its buttons only when it is shown, so getButton has to run here in
        // onShow and not before show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(activity.getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.red));
    }
}
