/*
 * Singleton that loads and shows one AppLovin MAX app-open ad, using isShowAD as a pending request
 * to show it as soon as it is ready. onCreated must run first: it stores the context the ad is
 * built with, subscribes to EventBus and starts the first load. When a load finishes while a show
 * is pending, or a UnityActInitEvent asks for the open ad, showReadyAd displays the ad and clears
 * the flag. After the ad is hidden or fails to display, another load starts so a fresh ad waits
 * for the next request. setShowAD(false) and destroyAd cancel the request and release the ad, and
 * showAd rebuilds it on demand.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.base.Constant;
import com.mivenix.maxad.AbsAd;
import com.tb.event.UnityActInitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppOpenAD extends AbsAd {
    private static AppOpenAD appOpenAD = new AppOpenAD();
    private String unitID = BaseApp.app.getString(com.ralrivik.solitaire.maxad.R.string.ad_id_open);
    private MaxAppOpenAd appOpenAd;
    /**
     * Starts true unless the test constant disables the open ad, so the first ad that loads is
     * shown at once.
     */
    public Boolean isShowAD = !Constant.IS_TEST_NOT_SHOW_OPEN_AD;
    private Context mContext;

    public static void DestroyAd() {
        getInstance().destroyAd();
    }

    public static void NotShowAppOpenAD() {
        getInstance().setShowAD(false);
    }

    private void createOpenAD() {
        Log.i(TAG, "CreateOpenAD: ");
        // The ad and its listener are built only once, and later calls just load again.
        if (appOpenAd == null) {
            appOpenAd = new MaxAppOpenAd(unitID, mContext);
            // Revenue callbacks go to this AbsAd subclass.
            appOpenAd.setRevenueListener(this);
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdLoaded=========");
                    logAd(maxAd);
                    if (isShowAD)
                        showReadyAd();
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdDisplayed=========");

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    Log.i(TAG, "onAdHidden: ");
                    // Queues the next ad right after this one closes; it is shown only if a show
                    // is pending by then.
                    appOpenAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    Log.d(TAG, "=====onAdClicked=========");

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                    Log.d(TAG, adUnitId + "=====onAdLoadFailed=========" + maxError);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    Log.i(TAG, "onAdDisplayFailed: " + maxError.getMessage());
                    appOpenAd.loadAd();
                }
            });

        }
        appOpenAd.loadAd();
    }

    public static AppOpenAD getInstance() {
        return appOpenAD;
    }

    public static void showAdIfReady() {
        getInstance().showAd();
    }

    /**
     * When no ad exists or nothing is ready, it returns false and leaves the pending flag
     * unchanged.
     */
    private boolean showReadyAd() {
        Log.i(TAG, "showReadyAd: ");
        boolean ready = appOpenAd != null && appOpenAd.isReady();
        if (ready) {
            appOpenAd.showAd(unitID);
            isShowAD = false;
        }
        return ready;
    }

    public void destroyAd() {
        Log.i(TAG, "destroyAd: ");
        // Cancels any pending show. Once the ad is set to null, only showAd or onCreated builds a
        // new one.
        isShowAD = false;
        if (appOpenAd != null) {
            appOpenAd.destroy();
            appOpenAd = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnityActInitEvent(UnityActInitEvent initEvent) {
        Log.i(TAG, "onUnityActInitEvent: ");

        // Only an ad that has already loaded is shown here; when none is ready, the pending flag
        // is left as it was.
        if (initEvent.isShowOpen())
            showReadyAd();
    }

    public void onCreated(Context mContext) {
        this.mContext = mContext;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        createOpenAD();
    }

    /**
     * Only stops the EventBus subscription; the ad object and the pending flag are kept.
     */
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public void setShowAD(Boolean showAD) {
        isShowAD = showAD;
        // Passing false also destroys the ad, while passing true only re-arms the flag without
        // starting a load.
        if (!showAD) {
            destroyAd();
        }
    }

    public void showAd() {
        Log.i(TAG, "showAd: ");
        isShowAD = true;
        if (appOpenAd == null) {
            createOpenAD();
        }
        // When nothing is ready, a load is requested, and onAdLoaded shows the ad because the flag
        // is now true.
        if (!showReadyAd())
            appOpenAd.loadAd();
    }
}
