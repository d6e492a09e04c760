/*
 * Opens the "privacy_prefs" file and one editor on it at construction; changes made through that
 * editor take effect only after apply or commit.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy screen's preferences with an editor open on them.
 */
public final class PrefsEditor {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsEditor(Context context) {
        this.prefs = context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}
