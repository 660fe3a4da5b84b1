/** Stand-in for AppLovin's AppLovinSdkConfiguration (the real SDK is not served here): carries the country code. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
