/** Stand-in for AppLovin MAX's MaxAdViewAdListener (the real SDK is not served here): banner callbacks. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
