/*
 * Lets the user pick when the fake call happens. Each delay button and the back icon get their own
 * listener class, and every listener is given this activity. A PrankPreferences instance is
 * created and its id getters are called, but the returned values are not kept. openMain starts the
 * main screen, and back finishes this one.
 */
package com.soltavia.princessvideocall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrankPreferences;
import app.listeners.ScheduleBackListener;
import app.listeners.ScheduleResumeListener;
import app.listeners.ScheduleRetryListener;
import app.listeners.ScheduleWait10Listener;
import app.listeners.ScheduleWait120Listener;
import app.listeners.ScheduleWait2Listener;
import app.listeners.ScheduleWait30Listener;
import app.listeners.ScheduleWait5Listener;
import app.listeners.ScheduleWait60Listener;

public class ScheduleActivity extends AppCompatActivity {
    public PrankPreferences adManager;

    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        adManager = new PrankPreferences(this);

        // The returned ids are discarded; only the calls themselves run.
        adManager.getAppOpenId();
        adManager.getAppId();
        adManager.getPref("nativeId");
        adManager.getPref("interId");

        // The ad views are looked up, but only the container is kept in a field.
        RelativeLayout rl_native = findViewById(R.id.rl_native);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        adContainer = findViewById(R.id.container);

        findViewById(R.id.iv_back).setOnClickListener(new ScheduleBackListener(this));

        // Button ids and listener names do not line up (btnTenSec gets ScheduleWait2Listener); the
        // delay each one applies is decided inside its listener class, not by the id name.
        findViewById(R.id.btnTenSec).setOnClickListener(new ScheduleWait2Listener(this));

        findViewById(R.id.btnFiftySec).setOnClickListener(new ScheduleWait5Listener(this));

        findViewById(R.id.btnTwoMin).setOnClickListener(new ScheduleWait10Listener(this));

        findViewById(R.id.btnFiveMin).setOnClickListener(new ScheduleWait30Listener(this));

        findViewById(R.id.btnTenMin).setOnClickListener(new ScheduleWait60Listener(this));

        findViewById(R.id.btnThreeMin).setOnClickListener(new ScheduleWait120Listener(this));

        findViewById(R.id.btnCallNow).setOnClickListener(new ScheduleRetryListener(this));

        findViewById(R.id.btnScheduleCall).setOnClickListener(new ScheduleResumeListener(this));

    }

    /**
     * This screen is not finished, so it stays on the back stack under the main screen.
     */
    public final void openMain() {
        startActivity(new Intent(this, Princess_MainActivity.class));
    }


    @Override
    public final void onBackPressed() {
        // Back closes this screen, online or offline.
        finish();
    }
}
