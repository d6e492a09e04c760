/*
 * Static state shared between screens, plus small checks around scheduling a call. The schedule
 * screen writes waitSeconds and waitLabel and the main screen reads them, so the values last only
 * as long as the process. confirm gates scheduling on the draw-over-apps right. isOnline reports
 * the active network. openApp links to a store page.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

/**
 * The wait that the schedule screen picks and the main screen reads, and the checks around it.
 */
public final class AppConfig {
    /**
     * Seconds before the call; 1 makes the main screen call at once.
     */
    public static int waitSeconds = 1;
    /**
     * Shown when a call is scheduled.
     */
    public static String waitLabel;

    /**
     * A scheduled call opens from the background, so it needs the right to draw over other apps.
     * Without it the user is sent to that setting for this package and false comes back.
     */
    public static boolean confirm(Activity activity) {
        if (Settings.canDrawOverlays(activity)) {
            return true;
        }
        // The "package:" uri opens the setting for this app, not the list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        // False even though the user may grant the right on that screen, so the caller has to
        // check again when the user comes back.
        return false;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }

    /**
     * Opens the store page of a package, in the store app or else in the browser.
     */
    public static void openApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
