/*
 * Drives the theme screen's interstitial ad. A loaded ad is stored on the activity and shown at
 * once, and both a load error and a dismissed ad finish the activity. Clicks, display and
 * impressions are only logged.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.soltavia.princessvideocall.activities.ThemeActivity;

public final class ThemeAdListener implements InterstitialAdListener {
    public final ThemeActivity activity;

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(activity.tag, "Interstitial ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(activity.tag, "Interstitial ad is loaded and ready to be displayed!");
        activity.ad = ad;
        // show() is called on the activity's interstitialAd field, not on the ad argument that was
        // just stored.
        activity.interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError e) {
        Log.e(activity.tag, "Interstitial ad failed to load: " + e.getErrorMessage());
        // On a load failure the activity closes without showing anything, so the user leaves the
        // screen by the same route as after a dismissed ad.
        activity.finish();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e(activity.tag, "Interstitial ad dismissed.");
        activity.finish();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e(activity.tag, "Interstitial ad displayed.");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(activity.tag, "Interstitial ad impression logged!");
    }

    public ThemeAdListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
