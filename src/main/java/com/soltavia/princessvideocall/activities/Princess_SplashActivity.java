/*
 * Splash screen that starts the AppLovin SDK with MAX mediation. After five seconds it opens
 * Princess_StartActivity and finishes itself. The delay runs on a main-looper Handler that
 * onDestroy clears.
 */
package com.soltavia.princessvideocall.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.soltavia.princessvideocall.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

@SuppressLint("CustomSplashScreen")
public class Princess_SplashActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so the delayed Runnable starts the next activity on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener());

        // Test Devices.
        AppLovinSdk.getInstance(this).getSettings().
                setTestDeviceAdvertisingIds(Arrays.asList("YOUR_TEST_DEVICE_ADVERTISING_ID"));

        // The 5000 ms delay is counted from onCreate and does not wait for SDK initialisation,
        // whose SdkInitListener callback does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), Princess_StartActivity.class);
                startActivity(intent);
                Princess_SplashActivity.this.finish();
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        // Leaving the splash before the hand-off cancels it, so the start screen does not open later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
