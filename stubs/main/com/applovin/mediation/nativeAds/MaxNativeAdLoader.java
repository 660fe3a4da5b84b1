/** Stand-in for AppLovin MAX's MaxNativeAdLoader (the real SDK is not served here): loads native ads and renders them into views. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private static final String TAG = "MaxNativeAdLoader";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
        Log.i(TAG, "create: " + adUnitId);
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        Log.i(TAG, "setNativeAdListener: " + adUnitId);
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        Log.i(TAG, "setRevenueListener: " + adUnitId);
        this.revenueListener = revenueListener;
    }

    /** Loads a template ad: the loader makes a plain view and renders the ad itself. */
    public void loadAd() {
        Log.i(TAG, "loadAd: " + adUnitId + " (template)");
        load(null);
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        Log.i(TAG, "loadAd: " + adUnitId);
        load(nativeAdView);
    }

    private void load(MaxNativeAdView givenView) {
        long start = SystemClock.elapsedRealtime();
        post(() -> {
            MaxNativeAd nativeAd = new MaxNativeAd("Stand-in ad", "A stand-in native ad for " + adUnitId,
                    "Stand-in advertiser", "Open");
            MaxAd ad = new MaxAd(adUnitId, null, SystemClock.elapsedRealtime() - start, nativeAd);
            MaxNativeAdView view = givenView;
            if (view == null) {
                view = new MaxNativeAdView(context);
                render(view, ad);
            }
            listener.onNativeAdLoaded(view, ad);
        });
    }

    /** Fills the bound text views from the ad and counts the impression. */
    public void render(MaxNativeAdView nativeAdView, MaxAd ad) {
        Log.i(TAG, "render: " + adUnitId);
        MaxNativeAd nativeAd = ad.getNativeAd();
        setText(nativeAdView.getTitleTextView(), nativeAd.getTitle());
        setText(nativeAdView.getBodyTextView(), nativeAd.getBody());
        setText(nativeAdView.getAdvertiserTextView(), nativeAd.getAdvertiser());
        setText(nativeAdView.getCallToActionButton(), nativeAd.getCallToAction());
        post(() -> {
            if (!nativeAd.destroyed) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Stops all further callbacks from this loader. */
    public void destroy() {
        Log.i(TAG, "destroy: " + adUnitId);
        destroyed = true;
    }

    /** Releases one ad; a pending impression of it is not paid. */
    public void destroy(MaxAd ad) {
        Log.i(TAG, "destroy: ad of " + adUnitId);
        ad.getNativeAd().destroyed = true;
    }

    private void post(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
