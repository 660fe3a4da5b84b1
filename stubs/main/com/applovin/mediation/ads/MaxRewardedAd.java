/** Stand-in for AppLovin MAX's MaxRewardedAd (the real SDK is not served here): a full-screen ad that rewards the user. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {
    private static final String TAG = "MaxRewardedAd";

    private MaxRewardedAd(String adUnitId) {
        super(TAG, adUnitId);
    }

    /** Returns a new ad object on each call. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void showAd() {
        show(null);
    }

    @Override
    void afterDisplay(MaxAd ad) {
        if (!(listener instanceof MaxRewardedAdListener)) {
            return;
        }
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        post(() -> rewardedListener.onRewardedVideoStarted(ad));
        post(() -> rewardedListener.onUserRewarded(ad, new MaxReward()));
        post(() -> rewardedListener.onRewardedVideoCompleted(ad));
    }
}
