/*
 * Loads native ads from the MAX SDK and shows them in a container view. onCreated stores the
 * activity, container and close button, then builds a MaxNativeAdLoader and preloads with isShowAD
 * cleared, so the first ad is held but not displayed. showAd sets isShowAD and displays the held
 * ad, or starts a load that onNativeAdLoaded then displays. destroyAd empties the container and
 * loads the next ad hidden. isLoading allows one load at a time, and showView nulls the held view
 * after attaching it, so each ad view is placed once.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.maxad.R;
import com.mivenix.maxad.AbsAd;

public class NativeADRight extends AbsAd {
    private static String TAG = "NativeADRight";
    private String unitID =
            BaseApp.app.getString(R.string.ad_id_natvie_tow);
    private Activity mActivity;
    private MaxAd loadedNativeAd;
    private MaxNativeAdView mNativeAdView;
    private MaxNativeAdLoader nativeAdLoader;
    private boolean isLoading;
    /**
     * Starts true, but preLoadAd clears it during onCreated; it decides whether onNativeAdLoaded
     * displays the new ad at once.
     */
    private boolean isShowAD = true;
    /**
     * When true, createNativeAdLoader starts a hidden preload right after building the loader.
     */
    private boolean isPreLoadAd = true;
    private boolean isShowTemple = false;    //是否展示插页广告
    // 容器
    private ViewGroup nativeAdContainerView;
    private ImageView mImageViewClose;

    /**
     * Used by the static ShowAD and DestroyAD; instances made with new keep their own separate
     * state.
     */
    private static NativeADRight nativeADRight = new NativeADRight();

    public static NativeADRight getInstance() {
        return nativeADRight;
    }

    public static void DestroyAD() {
        Log.i(TAG, "DestroyAD: ");
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> {
                getInstance().destroyAd();
            });
        }
    }

    public static void ShowAD() {
        Log.d(TAG, "=====ShowAD=========");
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> getInstance().showAd());
        }
    }

    public void onCreated(Activity activity, ViewGroup nativeAdContainerView) {
        // With isShowTemple set nothing is stored, so loadAd returns early and this instance stays
        // idle.
        if (isShowTemple) {
            return;
        }
        this.nativeAdContainerView = nativeAdContainerView;
        this.mActivity = activity;
        mImageViewClose = activity.findViewById(R.id.image_view_close_right);
        createNativeAdLoader();
    }

    public void preLoadAd() {
        Log.i(TAG, "preLoadAd: ");
        // Cleared so the preloaded ad is held rather than displayed when it arrives.
        isShowAD = false;
        loadAd();
    }

    public void destroyAd() {
        if (isShowTemple) {
            TempleAd.getInstance().DestroyAD();
            return;
        }
        isShowAD = false;
        if (mImageViewClose != null) {
            mImageViewClose.setVisibility(View.GONE);
        }
        if (nativeAdContainerView != null) {
            nativeAdContainerView.removeAllViews();
        }
        // The load runs with isShowAD false, so the next ad is kept for a later showAd.
        loadAd();
    }

    public void showAd() {
        if (isShowTemple) {
            TempleAd.getInstance().ShowAd();
            return;
        }
        isShowAD = true;
        // Fails when no ad is held, its native ad is expired, or its view was already shown. A
        // load is then started, and onNativeAdLoaded shows the result because isShowAD is now
        // true.
        if (!showView(loadedNativeAd, mNativeAdView)) {
            loadAd();
        }
    }

    public void loadAd() {
        Log.i(TAG, "loadAd: isLoading= " + isLoading + mActivity);
        if (mActivity == null) {
            return;
        }
        // One load at a time; the loaded, failed and expired callbacks clear the flag.
        if (isLoading) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            isLoading = true;
            // Each load gets a newly inflated view from createNativeAdView, because the previous
            // view may still sit in the container.
            nativeAdLoader.loadAd(createNativeAdView());
        });
    }

    private void createNativeAdLoader() {
        Log.i(TAG, "createNativeAdLoader: ");
        if (nativeAdContainerView == null) {
            nativeAdContainerView = mActivity.findViewById(R.id.native_ad_container_right);
        }
        if (mActivity == null) {
            return;
        }
        if (nativeAdLoader == null) {
            nativeAdLoader = new MaxNativeAdLoader(unitID, mActivity);
            nativeAdLoader.setRevenueListener(this);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    Log.i(TAG, "onNativeAdLoaded: ");
                    // The ad being replaced is destroyed through the loader before the new one is
                    // held.
                    if (loadedNativeAd != null) {
                        nativeAdLoader.destroy(loadedNativeAd);
                    }
                    isLoading = false;
                    loadedNativeAd = ad;
                    mNativeAdView = nativeAdView;
                    if (isShowAD) {
                        showView(loadedNativeAd, mNativeAdView);
                    }
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    isLoading = false;
                    Log.d(TAG, adUnitId + "=====onNativeAdLoadFailed=========" + error);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                    Log.d(TAG, "=====onNativeAdClicked=========");
                }

                @Override
                public void onNativeAdExpired(MaxAd ad) {
                    super.onNativeAdExpired(ad);
                    Log.i(TAG, "onNativeAdExpired: ");
                    isLoading = false;
                    // isLoading is cleared first so the in-flight check does not refuse this
                    // reload.
                    loadAd();
                }
            });
        }
        if (isPreLoadAd) {
            preLoadAd();
        }
    }

    private MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // Inflates the custom layout and binds its child ids to the ad's icon, options, title,
        // advertiser, body, media and call-to-action slots.
        return new MaxNativeAdView(binder, mActivity);
    }

    public boolean showView(MaxAd ad, final MaxNativeAdView nativeAdView) {
        Log.i(TAG, "showView: ");
        if (mActivity == null) {   //广告view 还未初始化成功
            return false;
        }
        if (ad == null) {  //未准备好广告
            return false;
        }
        MaxNativeAd nativeAd = ad.getNativeAd();
        if (nativeAd == null || nativeAd.isExpired()) {
            return false;
        }
        if (nativeAdView == null) { //已经展示了
            return false;
        }
        mActivity.runOnUiThread(() -> {
            // A view that still has a parent must be detached first, because addView rejects a
            // child that already has one.
            ViewParent oldParent = nativeAdView.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(nativeAdView);
            }
            nativeAdContainerView.removeAllViews();
            nativeAdContainerView.addView(nativeAdView);
            // Render native ad
            nativeAdLoader.render(nativeAdView, ad);
            if (mImageViewClose != null) {
                mImageViewClose.setVisibility(View.VISIBLE);
                int visibility = mImageViewClose.getVisibility();
                Log.i(TAG, "showView: " + visibility);
                // The close button hides this ad and starts loading the next one hidden.
                mImageViewClose.setOnClickListener(view -> destroyAd());
                mImageViewClose.bringToFront();
            }
            // With the view nulled, a repeated showAd fails in showView and loads a fresh ad
            // instead of re-adding this one.
            mNativeAdView = null;
        });
        return true;
    }

}
