/** Stand-in for AppLovin's AppLovinPrivacySettings (the real SDK is not served here): only logs the flag. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinPrivacySettings {
    private static final String TAG = "AppLovinPrivacySettings";

    private AppLovinPrivacySettings() {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        Log.i(TAG, "setIsAgeRestrictedUser: " + isAgeRestrictedUser);
    }
}
