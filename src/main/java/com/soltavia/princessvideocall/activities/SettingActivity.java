/*
 * Shows a single switch bound to a stored flag in SettingsManager. The flag is read once on
 * create, and every change to the switch is written back.
 */
package com.soltavia.princessvideocall.activities;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import utils.SettingsManager;

public class SettingActivity extends AppCompatActivity {

    public SettingsManager settingsManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        settingsManager = new SettingsManager(this);

        CompoundButton notificationSwitch = findViewById(R.id.sw_switch);
        // The initial state is set before the listener is attached, so this sync does not call
        // setState.
        notificationSwitch.setChecked(settingsManager.getState());
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                settingsManager.setState(isChecked);
            }
        });
    }
}
