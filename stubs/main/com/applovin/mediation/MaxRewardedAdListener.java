/** Stand-in for AppLovin MAX's MaxRewardedAdListener (the real SDK is not served here): rewarded-ad callbacks. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
