/** Stand-in for the Adjust SDK (not served here): logs what it is given and reports events to the config's listeners. */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate: appToken=" + config.appToken + " environment=" + config.environment
                + " logLevel=" + config.logLevel);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent: token=" + event.eventToken + " revenue=" + event.revenue
                + " currency=" + event.currency + " orderId=" + event.orderId
                + " callbackParameters=" + event.callbackParameters);
        if (config == null) {
            Log.i(TAG, "trackEvent: dropped " + event.eventToken + " (onCreate not called)");
        } else if (config.succeededListener != null) {
            // Unlike the Adjust SDK, which reports success after its servers answer, this stub
            // calls the listener at once and never reports failure.
            config.succeededListener.onFinishedEventTrackingSucceeded(
                    new AdjustEventSuccess(event.eventToken, "Event tracked"));
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue: source=" + adRevenue.source + " revenue=" + adRevenue.revenue
                + " currency=" + adRevenue.currency + " network=" + adRevenue.network
                + " unit=" + adRevenue.unit + " placement=" + adRevenue.placement);
    }
}
