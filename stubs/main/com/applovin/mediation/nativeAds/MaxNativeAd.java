/** Stand-in for AppLovin MAX's MaxNativeAd (the real SDK is not served here): the texts of one native ad. */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private final String title;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    /** Nothing in the stand-in sets this. */
    boolean expired;
    /** Set by MaxNativeAdLoader.destroy(MaxAd); a released ad pays no more revenue. */
    boolean destroyed;

    MaxNativeAd(String title, String body, String advertiser, String callToAction) {
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public boolean isExpired() {
        return expired;
    }
}
