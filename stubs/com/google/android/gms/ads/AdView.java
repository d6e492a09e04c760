package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view, which is not rebuilt here: it keeps the request it
 * was asked to load and stays empty.
 */
public class AdView extends FrameLayout {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads a banner for the request.
     */
    public void loadAd(AdRequest request) {
        // Only keeps the request, unlike Google Mobile Ads, which fetches and shows a banner.
        this.request = request;
    }
}
