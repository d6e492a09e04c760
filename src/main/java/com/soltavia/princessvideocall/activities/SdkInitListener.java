/*
 * Callback that the splash screen passes to AppLovinSdk.initializeSdk; it ignores the
 * configuration, so nothing waits for initialisation or reacts to it.
 */
package com.soltavia.princessvideocall.activities;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
    }
}
