package com.soltavia.princessvideocall.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PermissionRequestListener;
import app.listeners.PrivacyAcceptListener;
import app.listeners.PrivacyDismissListener;
import app.listeners.PrivacyExitListener;
import app.listeners.ViewDialogDismissListener;

import utils.PrefsEditor;

/**
 * Launcher screen: the terms must be accepted before the app goes on. The first time, a dialog
 * asks for access to the pictures.
 */
public class Princess_PrivacyActivity extends AppCompatActivity {
    /**
     * Opened in onCreate, so it is null until then; the stored "IsPermissionDialogShown" flag
     * lives in this file.
     */
    public PrefsEditor prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        prefs = new PrefsEditor(this);

        CheckBox checkBox = findViewById(R.id.cb_terms);
        // The listener gets the box itself, not its current checked state, so it sees whatever the
        // user ticks later.
        findViewById(R.id.btn_continue).setOnClickListener(new PrivacyAcceptListener(this, checkBox));

        // PrivacyDismissListener stores the flag, so the dialog is shown once.
        if (!prefs.prefs.getBoolean("IsPermissionDialogShown", false)) {
            // Null parent because the dialog supplies the window the view is placed in.
            View view = getLayoutInflater().inflate(R.layout.dialog_permission, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
            // Both buttons' listeners are given the dialog, so either can close it.
            view.findViewById(R.id.btn_grant).setOnClickListener(new PermissionRequestListener(this, dialog));
            view.findViewById(R.id.btn_close).setOnClickListener(new PrivacyDismissListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * super.onBackPressed is not called, so Back alone never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Back asks before leaving; exit closes the whole task.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new PrivacyExitListener(this, dialog));
        // Cancel only closes the dialog and leaves the screen as it was.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ViewDialogDismissListener(dialog));
        dialog.show();
    }
}
