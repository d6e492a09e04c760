package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request, built from its Builder.
 */
public final class AdRequest {
    /**
     * The builder is ignored here, unlike Google Mobile Ads, whose request takes its settings from
     * it.
     */
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
