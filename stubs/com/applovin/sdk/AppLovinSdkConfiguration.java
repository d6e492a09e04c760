package com.applovin.sdk;

/**
 * Stand-in for what the AppLovin SDK hands over once initialised; the app reads none of it.
 */
public final class AppLovinSdkConfiguration {
}
