/*
 * Manages one banner ad from the MAX SDK in a singleton. onCreated stores the activity and
 * container, wires the close button and creates the MaxAdView, which starts loading at once with
 * auto-refresh stopped. The static ShowAD, DestroyAD and closeAd switch to the UI thread and set
 * the shared isShowAD flag. A show attaches the banner to the container and starts auto-refresh,
 * while a destroy hides it and loads a fresh one. onCreated must run first, because the static
 * entry points do nothing while the activity is null.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.blankj.utilcode.util.ScreenUtils;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.maxad.R;
import com.mivenix.maxad.AbsAd;

public class NativeADBanner extends AbsAd {
    private static final String TAG = "NativeADBanner";
    private String unitID = BaseApp.app.getString(R.string.ad_id_banner);
    /**
     * Set by showAd and cleared by destroyAd; onAdLoaded reads it to decide whether a finished
     * load is attached or kept hidden.
     */
    private boolean isShowAD = false;
    /**
     * Static and only read here; when true, every DestroyAD also schedules a re-show through
     * postDelayedStart.
     */
    private static boolean isReShow=false;
    private Activity mActivity;
    private ViewGroup rootView;
    private MaxAdView adView;
    private ImageView imageViewCloseBanner;
    /**
     * Runs the delayed re-show; showView clears all its pending posts, so a manual show cancels a
     * scheduled one.
     */
    private Handler mHandler;

    private NativeADBanner() {
        // Bound to the looper of the thread that first loads this class, since the singleton is
        // built in a static initializer.
        mHandler=new Handler(Looper.myLooper());
    }

    private static NativeADBanner nativeADBanner = new NativeADBanner();

    public static NativeADBanner getInstance() {
        return nativeADBanner;
    }

    public static void DestroyAD() {
        Log.i(TAG, "DestroyAD: ");
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> {
                getInstance().destroyAd();
                if(isReShow){
                    getInstance().postDelayedStart();
                }
            });
        }
    }

    public static void ShowAD() {
        Log.d(TAG, "=====ShowAD=========");
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> getInstance().showAd());
        }
    }
    public static void closeAd(){
        Log.i(TAG, "closeAd: ");
        DestroyAD();
    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
        }
    }

    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    public void onCreated(Activity activity, ViewGroup rootView) {
        Log.i(TAG, "onCreated: ");
        this.mActivity = activity;
        this.rootView = rootView;

        imageViewCloseBanner = activity.findViewById(R.id.image_view_close_banner);
        // The close button goes through the static DestroyAD, so it also honours isReShow.
        imageViewCloseBanner.setOnClickListener(view -> DestroyAD());

        createBannerAd();
    }

    private void destroyAd() {
        Log.i(TAG, "destroyAd: ");
        isShowAD = false;
        if (imageViewCloseBanner != null) {
            imageViewCloseBanner.setVisibility(View.INVISIBLE);
        }
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setVisibility(View.INVISIBLE);
        }
        // Reloads right after hiding so a banner is ready for the next showAd.
        loadAd();
    }

    private void createBannerAd() {
        Log.i(TAG, "createBannerAd: ");
        // Returning early lets a repeated onCreated or a loadAd reuse the existing view and
        // listener.
        if (adView != null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        adView = new MaxAdView(unitID, mActivity);

        // Full width in portrait, fixed width from resources in landscape
        int width = ScreenUtils.isPortrait() ?
                ViewGroup.LayoutParams.MATCH_PARENT : mActivity.getResources().getDimensionPixelSize(R.dimen.banner_w);

        // Fixed banner height from resources
        int height = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView.setRevenueListener(this);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
                Log.i(TAG, "onAdExpanded: ");
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
                Log.i(TAG, "onAdCollapsed: ");
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                Log.i(TAG, "onAdLoaded: ");
                // A load that finishes while hidden stays off screen; a later showAd attaches the
                // same view.
                if (isShowAD) {
                    showView(rootView, adView);
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                Log.i(TAG, "onAdDisplayed: ");
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                Log.i(TAG, "onAdHidden: ");
                loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                Log.i(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdLoadFailed(final String unitId, final MaxError error) {
                Log.i(TAG, "onAdLoadFailed: " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                Log.i(TAG, "onAdDisplayFailed: ");
            }
        });
        // Auto-refresh stays off until showView attaches the banner, so a hidden banner does not
        // keep refreshing.
        stopAutoRefresh();
        adView.loadAd();
    }

    private void loadAd() {
        Log.i(TAG, "loadAd: ");
        if (adView == null) {
            createBannerAd();
        }
        adView.loadAd();
    }

    private void postDelayedStart() {
        Log.i(TAG, "postDelayedStart: ");
        if (mActivity == null) {
            return;
        }
        // 50000 ms, so the banner comes back about 50 seconds after a destroy unless showView
        // clears the post first.
        mHandler.postDelayed(() -> showAd(), 50000);
    }

    private void showAd() {
        Log.i(TAG, "showAd: ");
        isShowAD = true;
        // showView returns false only when the activity, container or banner view is missing; a
        // load is started instead, and onAdLoaded attaches the banner while isShowAD is still
        // true.
        if (!showView(rootView, adView)) {
            loadAd();
        }
    }

    private boolean showView(ViewGroup rootView, MaxAdView adView) {
        Log.i(TAG, "showView: ");
        if (mActivity == null) {
            return false;
        }
        if (rootView == null) {
            return false;
        }
        if (adView == null) {
            return false;
        }
        // The checks above run on the caller's thread and true is returned at once; the attach
        // itself is queued to the UI thread.
        mActivity.runOnUiThread(() -> {
            if (imageViewCloseBanner != null) {
                imageViewCloseBanner.setVisibility(View.VISIBLE);
            }
            adView.setVisibility(View.VISIBLE);
            // Clearing the container first keeps at most one banner in it, even when showAd and
            // onAdLoaded both attach the same view.
            rootView.removeAllViews();
            rootView.addView(adView);
            startAutoRefresh();
            // Drops every pending post on this handler, including a re-show queued by
            // postDelayedStart.
            mHandler.removeCallbacksAndMessages(null);
        });
        return true;
    }
}
