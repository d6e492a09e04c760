/*
 * Checks the launcher screen: the terms checkbox that gates Continue, the permission dialog shown
 * at launch, and the exit dialog shown on back. start() launches the screen with the boolean extra
 * that Continue must pass on to the splash. Whether the permission dialog was already shown is
 * stored in shared preferences, so in the close test the second launch reads what the first one
 * wrote.
 */
package com.soltavia.princessvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.soltavia.princessvideocall.activities.Princess_PrivacyActivity;
import com.soltavia.princessvideocall.activities.Princess_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1-3: the launcher screen, its permission dialog and its exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    /**
     * The extra is set to true so the Continue test can see it passed on to the splash screen.
     */
    static Princess_PrivacyActivity start() {
        return Robolectric.buildActivity(Princess_PrivacyActivity.class,
                new Intent().putExtra("my_boolean_key", true)).setup().get();
    }

    @Test
    public void continueNeedsTheTermsAccepted() {
        Princess_PrivacyActivity activity = start();
        CheckBox terms = activity.findViewById(R.id.cb_terms);
        activity.findViewById(R.id.btn_continue).performClick();
        // Unchecked terms must put an error on the checkbox and start nothing.
        assertNotNull(terms.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        terms.setChecked(true);
        activity.findViewById(R.id.btn_continue).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Princess_SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("my_boolean_key", false));
    }

    @Test
    public void grantAsksForTheMediaPermission() {
        Princess_PrivacyActivity activity = start();
        // The permission dialog appears during setup without any user action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_grant).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grant must request READ_MEDIA_IMAGES with request code 100, then close the dialog.
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeStoresThatTheDialogWasShown() {
        Princess_PrivacyActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        // Close must save IsPermissionDialogShown as true in the screen's preferences.
        assertTrue(activity.prefs.prefs.getBoolean("IsPermissionDialogShown", false));

        // reset() clears the record of the latest dialog, so the null check below only covers the
        // second launch. The stored flag is what keeps that launch from showing the dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeExit() {
        Princess_PrivacyActivity activity = start();
        // Back must show an exit dialog instead of finishing. Cancel keeps the screen, and exit
        // finishes it.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
