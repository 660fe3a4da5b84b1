/** Stand-in for AppLovin MAX's MaxAdView (the real SDK is not served here): a banner view with auto refresh. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private static final String TAG = "MaxAdView";
    private static final long REFRESH_MILLIS = 30_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    /** The last ad whose impression was counted. */
    private MaxAd countedAd;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "refresh: " + adUnitId);
            loadAd();
            handler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        Log.i(TAG, "create: " + adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        Log.i(TAG, "setListener: " + adUnitId);
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        Log.i(TAG, "setRevenueListener: " + adUnitId);
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd: " + adUnitId);
        long start = SystemClock.elapsedRealtime();
        handler.post(() -> {
            loadedAd = new MaxAd(adUnitId, null, SystemClock.elapsedRealtime() - start, null);
            listener.onAdLoaded(loadedAd);
            // The listener may have attached the view, which already counted this ad.
            if (isAttachedToWindow() && countedAd != loadedAd) {
                countImpression();
            }
        });
    }

    public void startAutoRefresh() {
        Log.i(TAG, "startAutoRefresh: " + adUnitId);
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH_MILLIS);
    }

    public void stopAutoRefresh() {
        Log.i(TAG, "stopAutoRefresh: " + adUnitId);
        handler.removeCallbacks(refresh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow: " + adUnitId);
        if (loadedAd != null && countedAd != loadedAd) {
            countImpression();
        }
    }

    private void countImpression() {
        MaxAd ad = loadedAd;
        countedAd = ad;
        Log.i(TAG, "countImpression: " + adUnitId);
        handler.post(() -> {
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }
}
