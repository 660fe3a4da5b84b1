/** Stand-in for AppLovin MAX's MaxAppOpenAd (the real SDK is not served here): a full-screen ad shown with a placement. */
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    private static final String TAG = "MaxAppOpenAd";

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(TAG, adUnitId);
    }

    public void showAd(String placement) {
        show(placement);
    }
}
