package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's interstitial callbacks.
 */
public interface InterstitialAdListener {
    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onLoggingImpression(Ad ad);
}
