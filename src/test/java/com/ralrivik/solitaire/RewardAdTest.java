package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.RewardAD;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class RewardAdTest extends AppTestBase {

    @Test
    public void showAdRewardsTheUserAndAnswersEmptyWithoutActivity() throws Exception {
        RuntimeEnvironment.getApplication();
        RewardAD.ShowAD();
        assertEquals(Arrays.asList(""), unity("OnRewardCallbackFromJava"));

        start(6);
        RewardAD.ShowAD();
        waitSeconds(0);
        assertEquals(Arrays.asList("", "success"), unity("OnRewardCallbackFromJava"));

        // The ad reloaded after it was shown, so DestroyAd keeps it and the next show rewards.
        RewardAD.DestroyAd();
        RewardAD.ShowAD();
        waitSeconds(0);
        assertEquals(0, count("MaxRewardedAd", "destroy"));
        assertEquals(Arrays.asList("", "success", "success"), unity("OnRewardCallbackFromJava"));

        // DestroyAd after the hide, before the reload, drops the used ad; the next show makes a new one.
        RewardAD.ShowAD();
        for (int i = 0; i < 20 && count("RewardAD", "=====onAdHidden") < 3; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        RewardAD.DestroyAd();
        RewardAD.ShowAD();
        waitSeconds(0);
        assertEquals(1, count("MaxRewardedAd", "destroy"));
        assertEquals(Arrays.asList("", "success", "success", "success", "success"), unity("OnRewardCallbackFromJava"));
    }
}
