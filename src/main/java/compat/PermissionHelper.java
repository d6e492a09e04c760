/*
 * Asks for one permission by wrapping its name in a one-element array for
 * ActivityCompat.requestPermissions.
 */
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    /**
     * Asks for one permission; the answer comes to onRequestPermissionsResult with requestCode.
     */
    public static void request(Activity activity, String permission, int requestCode) {
        // With one entry, the result arrays hold a single grant value.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
