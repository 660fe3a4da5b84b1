/*
 * Shows rewarded video ads from the MAX SDK and reports each outcome through BaseApp.onUnityResult
 * with the key OnRewardCallbackFromJava. It sends "success" when the user earns the reward. It
 * sends an empty string when no activity is set, when a waiting show's load fails, or when display
 * fails. onCreated stores the activity and starts the first load. showAd plays a ready ad, or sets
 * isShowAd and loads so that onAdLoaded plays it. Failed loads retry with growing delays, and a
 * hidden ad triggers a preload of the next one.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.maxad.R;
import com.mivenix.maxad.AbsAd;

import java.util.concurrent.TimeUnit;

public class RewardAD extends AbsAd {
    private static String TAG = "RewardAD";
    private String unitID = BaseApp.app.getString(R.string.ad_id_reward);
    private Activity mActivity;
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;
    /**
     * Marks a show waiting for a load; cleared once the ad plays, when a load fails, or by
     * destroyAd.
     */
    private boolean isShowAd; //是否展示
    /**
     * Set when an ad is played and cleared by the next successful load; destroyAd only releases
     * the ad while this is set.
     */
    private boolean isShowed; // 是否已经展示

    private static RewardAD rewardAD = new RewardAD();

    public static RewardAD getInstance() {
        return rewardAD;
    }

    public static void DestroyAd() {
        Log.i(TAG, "DestroyAd: ");
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> getInstance().destroyAd());
        }
    }

    public static void ShowAD() {
        Log.d(TAG, "=====ShowAD=========");
        if (getInstance().mActivity != null) {
            getInstance().mActivity.runOnUiThread(() -> getInstance().showAd());
        } else {
            // Without an activity the game still gets an answer, an empty result.
            getInstance().onAdResult("");
        }
    }

    public void onCreated(Activity activity) {
        this.mActivity = activity;
        createRewardedAd();
    }

    public void destroyAd() {
        Log.i(TAG, "destroyAd: ");
        isShowAd = false;
        // An ad that was loaded but never played is kept, so it can still be shown.
        if (rewardedAd != null&&isShowed) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }

    /**
     * 展示视频广告
     */
    public void showAd() {
        Log.i(TAG, "showAd: ");
        isShowAd = true;
        if (rewardedAd == null) {
            createRewardedAd();
        }
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
            isShowed = true;
            // Cleared after playing so a later onAdLoaded does not start the ad again.
            isShowAd = false;
        } else {
            loadAd();
        }
    }

    private void createRewardedAd() {
        if (rewardedAd != null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        Log.i(TAG, "createRewardedAd: ");
        rewardedAd = MaxRewardedAd.getInstance(unitID, mActivity);
        rewardedAd.setRevenueListener(this);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
                Log.d(TAG, "=====onUserRewarded=========");
                onAdResult("success");
            }

            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                Log.d(TAG, "=====onAdLoaded=========");
                // A successful load resets the backoff, so the next failure waits 2 seconds again.
                retryAttempt = 0;
                isShowed = false;
                // Plays the ad that a waiting showAd asked for.
                if (isShowAd) {
                    showAd();
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {
                Log.d(TAG, "=====onAdDisplayed=========");
            }

            @Override
            public void onAdHidden(final MaxAd maxAd) {
                Log.d(TAG, "=====onAdHidden=========");
                // rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
                Log.d(TAG, "=====onAdClicked=========");
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
                Log.d(TAG, "=====onAdLoadFailed=========");
                // Rewarded ad failed to load
                // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                retryAttempt++;
                // The delay is 2 to the power min(6, retryAttempt) seconds: 2 s after the first
                // failure, then 4 s and 8 s, capped at 64 s from the sixth failure on.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // The null check skips the retry if destroyAd released the ad in the meantime.
                new Handler().postDelayed(() -> {
                    if (rewardedAd != null) rewardedAd.loadAd();
                }, delayMillis);
                // Only a pending show hears of the failure, and is dropped so the retry only preloads.
                if (isShowAd) {
                    isShowAd = false;
                    BaseApp.onUnityResult("OnRewardCallbackFromJava", "");
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
                Log.d(TAG, "=====onAdDisplayFailed=========");
                // Rewarded ad failed to display. We recommend loading the next ad
                rewardedAd.loadAd();
                // The game gets an empty result, so it does not wait for a reward that cannot
                // come.
                BaseApp.onUnityResult("OnRewardCallbackFromJava", "");
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                Log.d(TAG, "=====onRewardedVideoStarted=========");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                Log.d(TAG, "=====onRewardedVideoCompleted=========");
            }
        });
        // Load the first rewarded ad
        rewardedAd.loadAd();
    }

    /**
     * 预加载广告
     */
    private void loadAd() {
        Log.i(TAG, "loadAd: ");
        if (rewardedAd == null) {
            createRewardedAd();
        }
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    private void onAdResult(String result) {
        Log.i(TAG, "onAdFail: ");
        // An empty result means no reward; onUserRewarded sends "success" through the same key.
        BaseApp.onUnityResult("OnRewardCallbackFromJava", result);
    }
}
