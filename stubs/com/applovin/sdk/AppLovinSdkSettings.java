package com.applovin.sdk;

import java.util.List;

/**
 * Stand-in for the AppLovin SDK's settings: it keeps the test devices it is given.
 */
public final class AppLovinSdkSettings {
    public List<String> testDeviceAdvertisingIds;

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        this.testDeviceAdvertisingIds = ids;
    }
}
