package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrankPreferences {
    public final SharedPreferences prefs;

    public PrankPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("prank_call", 0);
        this.prefs = prefs;
    }

    public final String getAppId() {
        SharedPreferences prefs = this.prefs;
        // A missing key yields an empty string. The key name itself comes back only when prefs is
        // null.
        return prefs != null ? prefs.getString("appId", "") : "appId";
    }

    public final String getAppOpenId() {
        SharedPreferences prefs = this.prefs;
        return prefs != null ? prefs.getString("appOpenId", "") : "appOpenId";
    }

    /**
     * The same rule applies to any key.
     */
    public final String getPref(String str) {
        SharedPreferences prefs = this.prefs;
        return prefs != null ? prefs.getString(str, "") : str;
    }
}
