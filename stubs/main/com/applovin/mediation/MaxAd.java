/** Stand-in for AppLovin MAX's MaxAd (the real SDK is not served here): one loaded or shown ad of a unit. */
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxAd {
    private static final String NETWORK_NAME = "StandIn";
    /** Fixed revenue per impression, in USD. */
    private static final double REVENUE_USD = 0.001;

    private final String adUnitId;
    private final String placement;
    private final long requestLatencyMillis;
    private final MaxNativeAd nativeAd;

    public MaxAd(String adUnitId, String placement, long requestLatencyMillis, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.requestLatencyMillis = requestLatencyMillis;
        this.nativeAd = nativeAd;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return NETWORK_NAME;
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    /** The placement passed to showAd, or null. */
    public String getPlacement() {
        return placement;
    }

    public long getRequestLatencyMillis() {
        return requestLatencyMillis;
    }

    public double getRevenue() {
        return REVENUE_USD;
    }

    /** Null unless this is a native ad. */
    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
