/** Stand-in for AppLovin MAX's MaxInterstitialAd (the real SDK is not served here): a full-screen ad. */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {
    private static final String TAG = "MaxInterstitialAd";

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(TAG, adUnitId);
    }

    public void showAd() {
        show(null);
    }
}
