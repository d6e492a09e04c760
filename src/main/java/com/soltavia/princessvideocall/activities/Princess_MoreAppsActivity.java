/*
 * Shows a set of app buttons, with the activity acting as the single click listener for all four
 * views and telling them apart by view id. The back view finishes the screen, and each of the
 * other known ids picks a package name that is handed to AppConfig.openApp.
 */
package com.soltavia.princessvideocall.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppConfig;

public class Princess_MoreAppsActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;   // Back button
    public ImageView remoteButton;  // Remote TV App button
    public ImageView princessButton; // Princess App button
    public ImageView boboiButton;   // Boboi App button

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        String appPackageName;
        // Unknown ids return without doing anything, so any new clickable view added to the layout
        // also needs a case here.
        switch (v.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed so that the back view and the system Back key share
                // one exit path.
                onBackPressed();
                return;
            case R.id.tv_remote:
                appPackageName = "com.universal.tv.remote.control.any.tv";
                break;
            case R.id.princess:
                appPackageName = "com.soltavia.princessvideocall";
                break;
            case R.id.boboi:
                appPackageName = "com.boboiboy.fakecall.incomingcallfromboibo.phonboboiboy";
                break;
            default:
                return;
        }
        // Reached only from the three app cases, and each of them sets appPackageName first.
        AppConfig.openApp(this, appPackageName);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_princess_more_apps);

        // Initialize views
        backButton = findViewById(R.id.iv_back);
        remoteButton = findViewById(R.id.tv_remote);
        princessButton = findViewById(R.id.princess);
        boboiButton = findViewById(R.id.boboi);

        // Set click listeners
        backButton.setOnClickListener(this);
        remoteButton.setOnClickListener(this);
        princessButton.setOnClickListener(this);
        boboiButton.setOnClickListener(this);
    }
}
