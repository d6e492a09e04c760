/*
 * Keeps one boolean under "notification" in the "keyboard_prefs" file; reads default to true when
 * nothing is stored.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notification setting, read by the home screen and changed on the settings screen.
 */
public final class SettingsManager {
    public final SharedPreferences prefs;

    public SettingsManager(Context context) {
        this.prefs = context.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE);
    }

    /**
     * True until the user turns notifications off.
     */
    public final boolean getState() {
        return prefs.getBoolean("notification", true);
    }

    public final void setState(boolean state) {
        // apply writes to disk in the background but updates the in-memory value at once, so
        // getState sees the change straight away.
        prefs.edit().putBoolean("notification", state).apply();
    }
}
