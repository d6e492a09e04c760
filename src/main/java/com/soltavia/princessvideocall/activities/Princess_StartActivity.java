/*
 * Start screen. It reads the firstRun flag from the PREFS_NAME preferences, which is true when the
 * key is absent. Clicks on the start image go to a StartContinueListener that is given this
 * activity.
 */
package com.soltavia.princessvideocall.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.StartContinueListener;

public class Princess_StartActivity extends AppCompatActivity {
    public ImageView startImage;
    public boolean firstRun;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        startImage = findViewById(R.id.iv_start);
        SharedPreferences preferences = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        firstRun = preferences.getBoolean("firstRun", true);


        startImage.setOnClickListener(new StartContinueListener(this));

    }
}
