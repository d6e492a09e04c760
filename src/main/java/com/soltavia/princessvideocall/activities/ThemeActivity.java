/*
 * Theme picker with four images, each wired to its own listener class that receives this activity.
 * goToSchedule shows a toast, opens ScheduleActivity and finishes. When the device is online, back
 * loads an interstitial whose listener decides what happens next, and this branch does not finish
 * the screen itself; when offline, back finishes at once.
 */
package com.soltavia.princessvideocall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrankPreferences;
import app.listeners.ThemeAdListener;
import app.listeners.ThemeContinueListener;
import app.listeners.ThemeResumeListener;
import app.listeners.ThemeRetryListener;
import app.listeners.ThemeStartListener;

import utils.AppConfig;

public class ThemeActivity extends AppCompatActivity {

    public final String tag = "ThemeActivity";
    public PrankPreferences adManager;
    public Ad ad;
    /**
     * Replaced by a new instance on every online back press.
     */
    public InterstitialAd interstitialAd;

    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        adManager = new PrankPreferences(this);

        adManager.getAppOpenId();
        adManager.getAppId();
        adManager.getPref("nativeId");
        adManager.getPref("interId");

        RelativeLayout rl_native = findViewById(R.id.rl_native);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        adContainer = findViewById(R.id.container);

        findViewById(R.id.ivThemeOne).setOnClickListener(new ThemeRetryListener(this));

        findViewById(R.id.ivThemeTwo).setOnClickListener(new ThemeResumeListener(this));

        findViewById(R.id.ivThemeThree).setOnClickListener(new ThemeContinueListener(this));

        findViewById(R.id.ivThemeFour).setOnClickListener(new ThemeStartListener(this));

    }

    /**
     * Finishing after startActivity takes the theme screen off the back stack, so back from
     * Schedule skips it.
     */
    public final void goToSchedule() {
        Toast toast = Toast.makeText (this, "Theme Selected", Toast.LENGTH_SHORT);
        toast.setGravity (Gravity.BOTTOM, 0, 0);
        toast.show ();
        startActivity(new Intent(this, ScheduleActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // AppConfig.isOnline decides between the ad path and a plain finish.
        if (AppConfig.isOnline(this)) {
            // The placement id comes from a string resource.
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_fb_2));
            InterstitialAdListener interstitialAdListener = new ThemeAdListener(this);
            // Loading is asynchronous, so the screen stays open until ThemeAdListener acts on the
            // load result.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            finish();
        }
    }
}
