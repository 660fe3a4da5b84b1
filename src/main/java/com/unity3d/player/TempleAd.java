/*
 * Loads one native ad through a MaxNativeAdLoader and puts its view into a container given by the
 * host activity. onCreated stores the activity and container, then createNativeAd builds the
 * loader from a string resource and starts the first request. When the load finishes, the listener
 * keeps the new ad and view and shows them right away if ShowAd was called first. DestroyAD tears
 * the loader down, so the next loadAd builds a new one. The isLoading flag allows only one request
 * at a time.
 */
package com.unity3d.player;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.mivenix.maxad.AbsAd;

public class TempleAd extends AbsAd {

    /**
     * Created eagerly; every caller shares this loader, view and set of flags.
     */
    private static TempleAd templeAd = new TempleAd();
    private String TAG = "TempleAd";
    /**
     * Set by ShowAd and cleared by DestroyAD; while it is true, a finished load is shown at once.
     */
    private boolean isShowAd = false;

    private String unitID;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private MaxNativeAdView mNativeAdView;
    private boolean isLoading;

    private ViewGroup mNativeAdContainer;
    private Activity mActivity;

    public static TempleAd getInstance() {
        return templeAd;
    }

    public void DestroyAD() {
        Log.i(TAG, "DestroyAD: ");
        isShowAd = false;
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            mNativeAdView = null;
            // With the loader gone, the next loadAd goes through createNativeAd again.
            nativeAdLoader = null;
            // Reset here so a request from the destroyed loader cannot block later loads.
            isLoading = false;
        }
    }

    public void ShowAd() {
        Log.i(TAG, "ShowAd: ");
        isShowAd = true;
        if (mNativeAdContainer != null && mNativeAdView != null) {

            // The ad view can only have one parent, so detach it first
            ViewParent parent = mNativeAdView.getParent();
            if (parent instanceof ViewGroup){
                ((ViewGroup) parent).removeAllViews();
            }

            mNativeAdContainer.removeAllViews();
            mNativeAdContainer.addView(mNativeAdView);
        } else {
            // Either no view has loaded yet or there is no container; because isShowAd is already
            // true, onNativeAdLoaded calls ShowAd again once a view arrives.
            loadAd();
        }
    }

    public void createNativeAd() {
        Log.i(TAG, "createNativeAd: ");
        // Nothing works until onCreated has supplied an activity, and loadAd's fallback also
        // returns quietly here.
        if (mActivity == null) {
            return;
        }
        unitID = mActivity.getResources().getString(com.ralrivik.solitaire.maxad.R.string.max_ad_tem_id);
        if (TextUtils.isEmpty(unitID)) {
            // No loader is built, so each later loadAd tries createNativeAd again.
            return;
        }
        nativeAdLoader = new MaxNativeAdLoader(unitID, mActivity);
        // This instance receives the loader's revenue callbacks.
        nativeAdLoader.setRevenueListener(this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                Log.i(TAG, "onNativeAdLoaded: ");
                isLoading = false;
                // The ad shown before is released, so only the newest ad is kept.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                mNativeAdView = nativeAdView;

                if (isShowAd) {
                    ShowAd();
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // No retry happens here; a new request starts only on the next ShowAd or loadAd.
                isLoading = false;
                Log.i(TAG, "onNativeAdLoadFailed: " + error.getMessage());
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                Log.i(TAG, "onNativeAdClicked: ");
            }
        });

        loadAd();
    }

    public void loadAd() {
        Log.i(TAG, "loadAd: ");
        // At most one request runs at a time. Both load callbacks and DestroyAD clear isLoading.
        if (isLoading){
            return;
        }
        if (nativeAdLoader == null) {
            // createNativeAd calls loadAd back once the loader exists, and the isLoading check
            // then lets the request through.
            createNativeAd();
            return;
        }
        isLoading = true;
        nativeAdLoader.loadAd();
    }

    public void onCreated(Activity activity, ViewGroup nativeAdContainer) {
        mActivity = activity;
        mNativeAdContainer = nativeAdContainer;

        createNativeAd();
    }
}
