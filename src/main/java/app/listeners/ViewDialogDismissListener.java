/*
 * Handles a click on a view inside a dialog by dismissing the dialog it was given at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ViewDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
