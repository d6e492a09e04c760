/*
 * Main screen where the user picks a call app and a call mode from two radio groups and then
 * starts an incoming-call screen. The radio listeners write into the static selectedApp and
 * selectedMode, and the start button reads them to choose which call activity to open. When
 * AppConfig.waitSeconds is 1 the chosen activity starts at once. Otherwise an alarm fires
 * Princess_AppReceiver after that many seconds and this screen closes.
 */
package com.soltavia.princessvideocall.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.soltavia.princessvideocall.R;
import com.soltavia.princessvideocall.receivers.Princess_AppReceiver;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MainBackListener;
import app.listeners.PrankPreferences;

import utils.AppConfig;

import java.util.Calendar;

public class Princess_MainActivity extends AppCompatActivity {


    public Button startCallButton;
    public PrankPreferences adManager;
    /**
     * Static so the radio listeners, which hold no reference to this activity, can set them; the
     * defaults of 1 and 1 route to Princess_WAVideoCallActivity.
     */
    public static int selectedApp = 1, selectedMode = 1;
    public PendingIntent receiverIntent;
    public FrameLayout adContainer;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        startCallButton = findViewById(R.id.btnStartCall);


        RelativeLayout rl = findViewById(R.id.rl_native);
        NativeAdLayout ny = findViewById(R.id.native_ad_container);

        adContainer = findViewById(R.id.container);
        adManager = new PrankPreferences(this);
        adManager.getAppId();
        adManager.getAppOpenId();
        adManager.getPref("nativeId");
        adManager.getPref("interId");
        findViewById(R.id.iv_back).setOnClickListener(new MainBackListener(this));
        ((RadioGroup) findViewById(R.id.list_action)).setOnCheckedChangeListener(new CallModeListener());
        ((RadioGroup) findViewById(R.id.lict_form)).setOnCheckedChangeListener(new CallAppListener());
        // Built once and reused for every scheduling; AlarmManager.set with the same PendingIntent
        // replaces any earlier pending alarm rather than adding a second one.
        receiverIntent = PendingIntent.getBroadcast(this, 134, new Intent(this, Princess_AppReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        startCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppConfig.waitSeconds == 1) {
                    Intent intent;
                    // Mode 2 opens the voice screen, while mode 1 and any other value open the
                    // video screen, and the FB branch follows the same rule.
                    if (selectedApp == 1) {

                        if (selectedMode == 2) {
                            intent = new Intent(Princess_MainActivity.this, Princess_WAVoiceCallActivity.class);
                        } else if (selectedMode == 1) {
                            intent = new Intent(Princess_MainActivity.this, Princess_WAVideoCallActivity.class);
                        } else {
                            intent = new Intent(Princess_MainActivity.this, Princess_WAVideoCallActivity.class);
                        }

                    } else if (selectedApp == 2) {

                        if (selectedMode == 2) {
                            intent = new Intent(Princess_MainActivity.this, Princess_FBVoiceCallActivity.class);
                        } else if (selectedMode == 1) {
                            intent = new Intent(Princess_MainActivity.this, Princess_FBVideoCallActivity.class);
                        } else {
                            intent = new Intent(Princess_MainActivity.this, Princess_FBVideoCallActivity.class);
                        }
                    } else {
                        // Only app values 1 to 3 start anything; for 3, voice mode opens
                        // Princess_SystemCallActivity and every other mode reuses
                        // Princess_FBVideoCallActivity.
                        if (selectedApp != 3) {
                            return;
                        }
                        if (selectedMode == 2) {
                            intent = new Intent(Princess_MainActivity.this, Princess_SystemCallActivity.class);
                        } else if (selectedMode == 1) {

                            intent = new Intent(Princess_MainActivity.this, Princess_FBVideoCallActivity.class);
                        } else {
                            intent = new Intent(Princess_MainActivity.this, Princess_FBVideoCallActivity.class);
                        }
                    }
                    // setFlags replaces any flags already on the intent with
                    // FLAG_ACTIVITY_NEW_TASK alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Schedule the call through the receiver after the configured number of seconds
                    Calendar instance = Calendar.getInstance();
                    // For example, a waitSeconds of 10 sets the alarm 10 seconds after the click
                    // in wall-clock time, and RTC_WAKEUP wakes the device if it is asleep.
                    instance.add(Calendar.SECOND, AppConfig.waitSeconds);
                    ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), receiverIntent);
                    Toast.makeText(Princess_MainActivity.this, AppConfig.waitLabel, Toast.LENGTH_SHORT).show();
                    // Closing here leaves only the pending alarm to start the call.
                    finish();
                }
            }
        });
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed already finishes the activity by default, so the extra finish() call
        // changes nothing.
        super.onBackPressed();
        finish();

    }


}
