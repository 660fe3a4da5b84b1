/** Stand-in for AppLovin MAX's MaxAdRevenueListener (the real SDK is not served here): one call per paid impression. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
