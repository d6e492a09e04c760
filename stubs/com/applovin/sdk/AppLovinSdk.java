package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin ad SDK, which is not rebuilt here: it keeps what the app sets and
 * reports itself initialised, and serves no ads.
 */
public final class AppLovinSdk {
    public static AppLovinSdk instance;

    public final Context context;
    public final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    public String mediationProvider;
    public boolean initialized;

    public AppLovinSdk(Context context) {
        this.context = context;
    }

    /**
     * One SDK per application.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AppLovinSdk(application);
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * The listener is called at once, before this returns, with an empty configuration, unlike the
     * AppLovin SDK, which initialises in the background and calls back later.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initialized = true;
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
