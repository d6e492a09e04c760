package com.soltavia.princessvideocall.activities;

import android.os.Bundle;

import com.soltavia.princessvideocall.R;

import f.e;

import x6.SettingsManager;

public class SettingActivity extends e {

    public SettingsManager settingsManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        settingsManager = new SettingsManager(this);

        // Both the switch lookup and the state read are discarded before the throw.
        findViewById(R.id.sw_switch);

        settingsManager.getState();
        // Always ends with a NullPointerException
        throw null;
    }
}
