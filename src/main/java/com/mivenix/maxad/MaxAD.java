/*
 * Singleton that starts the AppLovin SDK in MAX mode and places ads on the current activity. The
 * init callback loads the app-open ad and then calls onViewCreated again for the last stored
 * activity. onViewCreated always stores the activity, but it places ads only once the SDK is
 * initialized. Placement happens five seconds later: an overlay is inflated onto the window's
 * decor view, the rewarded ad is created, and, for users who have not bought no-ads, the
 * interstitial, two side native ads and the banner are created too. Because of the replay in init,
 * init and onViewCreated may come in either order.
 */
package com.mivenix.maxad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.ralrivik.solitaire.maxad.R;
import com.unity3d.player.AppOpenAD;
import com.unity3d.player.InterstitialAD;
import com.unity3d.player.NativeADBanner;
import com.unity3d.player.NativeADLeft;
import com.unity3d.player.NativeADRight;
import com.unity3d.player.RewardAD;

public class MaxAD {
    private static String TAG = "MaxAD";
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static MaxAD maxAD = new MaxAD();

    public static MaxAD getInstance() {
        return maxAD;
    }

    // AppLovin 渠道相关参数
    public void init(Application application) {
        Log.i(TAG, "init: ");
        // The mediation provider is set on the SDK instance before initializeSdk is called below.
        AppLovinSdk.getInstance(application).setMediationProvider("max");
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, application);
        // Initialize the AppLovin SDK --- 初始化
        AppLovinSdk.initializeSdk(application, configuration -> {
            // Runs once the SDK has finished initializing. The country code is only logged.
            Log.d(TAG, "=====onSdkInitialized=========" + configuration.getCountryCode());
            // 初始化完成后加载开屏广告
            AppOpenAD.getInstance().onCreated(application);

            // 初始化完成后为当前页面加载其他广告
            onViewCreated(mActivity);
        });
    }

    public void onDestroy() {
        AppOpenAD.getInstance().onDestroy();
    }

    // 贴片,Native 广告相关参数
    static private Activity mActivity;

    public void onViewCreated(Activity activity) {
        // A null activity is ignored and does not clear the stored one.
        if (null == activity) {
            return;
        }

        // Stored before the init check so the init callback can place ads on this activity later.
        mActivity = activity;
        // If the SDK is not initialized yet, nothing is placed now; the init callback calls this
        // method again.
        if (!AppLovinSdk.getInstance(BaseApp.app).isInitialized()) {
            return;
        }

        View decorView = activity.getWindow().getDecorView();
        // Ads are placed 5000 ms after this call, in a runnable posted on the decor view.
        decorView.postDelayed(() -> {
            Log.i(TAG, "onCreated: ");
            View adOverlay = LayoutInflater.
                    from(activity).
                    inflate(R.layout.activity_native_manual, null);

            // Adding the overlay at the current child count puts it last, so it draws above the
            // existing content.
            if (decorView instanceof ViewGroup) {
                ((ViewGroup) decorView).addView(adOverlay, ((ViewGroup) decorView).getChildCount());
            }

            ViewGroup native_ad_container_left = adOverlay.findViewById(R.id.native_ad_container_left);
            ViewGroup native_ad_container_right = adOverlay.findViewById(R.id.native_ad_container_right);

            RewardAD.getInstance().onCreated(activity);

            // Rewarded ads load for every user. No-ad users return here, before interstitial,
            // native and banner ads are created.
            if (ConfigManager.getInstant().getUserBean().isNoAd()) {
                return;
            }
            InterstitialAD.getInstance().onCreated(activity);
            // 其他  Native 右边广告
            NativeADRight.getInstance().onCreated(activity, native_ad_container_right);
            NativeADLeft.onCreated(activity, native_ad_container_left);
            // banner 下面广告
            ViewGroup frameLayoutBanner = adOverlay.findViewById(R.id.frame_layout_banner);
            // The banner goes into the overlay's frame layout.
            NativeADBanner.getInstance().onCreated(activity, frameLayoutBanner);
        }, 5_000);
    }
}
