/*
 * Dismisses whichever dialog was clicked, for any button.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every caller because the class holds no state.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
