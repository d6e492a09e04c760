/*
 * Reads string values from the private "prank_call" shared preferences file. Each getter returns
 * an empty string for a key that was never stored.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrankPreferences {
    public final SharedPreferences prefs;

    public PrankPreferences(Context context) {
        this.prefs = context.getSharedPreferences("prank_call", Context.MODE_PRIVATE);
    }

    public final String getAppId() {
        // If prefs were null, the key name itself would be returned in place of a stored value,
        // the same as in the other two getters.
        return prefs != null ? prefs.getString("appId", "") : "appId";
    }

    public final String getAppOpenId() {
        return prefs != null ? prefs.getString("appOpenId", "") : "appOpenId";
    }

    public final String getPref(String key) {
        return prefs != null ? prefs.getString(key, "") : key;
    }
}
