/*
 * Loads and shows AppLovin MAX interstitial ads for callers of the static ShowAD and DestroyAd,
 * which move the work onto the activity's UI thread. isShowAd records a pending show request.
 * showAd displays a ready ad and clears the flag, or else starts a load, and onAdLoaded calls
 * showAd again while the request is pending. Failed loads retry with a growing delay counted by
 * retryAttempt. Each hidden or failed display starts a new load, so an ad is ready for the next
 * request.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ralrivik.solitaire.base.BaseApp;
import com.mivenix.maxad.AbsAd;

import java.util.concurrent.TimeUnit;

/**
 * Singleton interstitial wrapper. mActivity is set only by onCreated, which also creates the ad;
 * destroyAd drops the ad and the next showAd creates it again.
 */
public class InterstitialAD extends AbsAd {
    private static String TAG = "InterstitialAD";
    private static InterstitialAD interstitialAD = new InterstitialAD();
    private String unitID = BaseApp.app.getString(com.ralrivik.solitaire.maxad.R.string.ad_id_interstitial);
    private Activity mActivity;
    private boolean isShowAd;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    public static void DestroyAd() {
        // Both static entry points do nothing until onCreated has supplied an activity.
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> {
                getInstance().destroyAd();
            });
        }
    }

    public static void ShowAD() {
        Log.d(TAG, "=====ShowAD=========");

        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> {
                getInstance().showAd();
            });
        }
    }

    private void createInterstitialAd() {
        // Without an activity no ad can be built, so a showAd call before onCreated only sets the
        // pending flag.
        if (mActivity == null) return;
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(unitID, mActivity);

            interstitialAd.setRevenueListener(this);

            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdLoaded=========");
                    // A successful load resets the backoff, so the next failure waits only 2 s
                    // again.
                    retryAttempt = 0;
                    if (isShowAd)
                        showAd();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdDisplayed=========");
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdHidden=========");
                    // Preloads the next ad as soon as this one closes.
                    interstitialAd.loadAd();

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdClicked=========");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                    Log.d(TAG, "=====onAdLoadFailed=========");

                    // The delay is 2^min(6, retryAttempt) seconds: the first failure waits 2 s,
                    // the third 8 s, and the sixth and every later one 64 s.
                    retryAttempt++;
                    // Exponential backoff, capped at 2^6 seconds
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                    // new Handler() posts to the Looper of the thread running this callback.
                    new Handler().postDelayed(() -> {
                        // The ad may be destroyed during the wait, hence the null check.
                        if (interstitialAd != null) interstitialAd.loadAd();
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    Log.d(TAG, "=====onAdDisplayFailed=========");
                    interstitialAd.loadAd();
                }
            });

        }
        interstitialAd.loadAd();
    }

    private void destroyAd() {
        Log.i(TAG, "destroyAd: ");
        isShowAd = false;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public static InterstitialAD getInstance() {
        return interstitialAD;
    }

    private void showAd() {
        Log.i(TAG, "showAd: ");
        isShowAd = true;
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            // Clearing the flag after showing stops the next onAdLoaded, triggered by the reload
            // in onAdHidden, from showing a second ad.
            isShowAd = false;
        } else {
            // This creates the ad again after destroyAd, else it only starts another load.
            createInterstitialAd();
        }
    }

    public void onCreated(Activity mActivity) {
        this.mActivity = mActivity;
        createInterstitialAd();
    }
}
