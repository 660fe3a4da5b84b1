/** Shared part of the stand-ins for AppLovin MAX's full-screen ads (the real SDK is not served here): load, show, destroy. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String tag;
    private final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    /** The loaded ad not yet shown, or null. */
    private MaxAd readyAd;
    private boolean destroyed;

    FullscreenAd(String tag, String adUnitId) {
        this.tag = tag;
        this.adUnitId = adUnitId;
        Log.i(tag, "create: " + adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        Log.i(tag, "setListener: " + adUnitId);
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        Log.i(tag, "setRevenueListener: " + adUnitId);
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        Log.i(tag, "loadAd: " + adUnitId);
        long start = SystemClock.elapsedRealtime();
        post(() -> {
            readyAd = new MaxAd(adUnitId, null, SystemClock.elapsedRealtime() - start, null);
            listener.onAdLoaded(readyAd);
        });
    }

    public boolean isReady() {
        return readyAd != null && !destroyed;
    }

    void show(String placement) {
        Log.i(tag, "showAd: " + adUnitId + " placement=" + placement);
        if (!isReady()) {
            MaxAd ad = new MaxAd(adUnitId, placement, 0, null);
            post(() -> listener.onAdDisplayFailed(ad, new MaxError(-1, "Ad not ready: " + adUnitId)));
            return;
        }
        MaxAd ad = new MaxAd(adUnitId, placement, readyAd.getRequestLatencyMillis(), null);
        readyAd = null;
        post(() -> listener.onAdDisplayed(ad));
        post(() -> revenueListener.onAdRevenuePaid(ad));
        afterDisplay(ad);
        post(() -> listener.onAdHidden(ad));
    }

    /** Posts extra callbacks between the impression and onAdHidden; none by default. */
    void afterDisplay(MaxAd ad) {
    }

    public void destroy() {
        Log.i(tag, "destroy: " + adUnitId);
        destroyed = true;
        readyAd = null;
    }

    /** Posts a callback on the main looper; it is dropped if the ad is destroyed by then. */
    void post(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
