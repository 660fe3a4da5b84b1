package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.InterstitialAD;

import org.junit.Test;

public class InterstitialAdTest extends AppTestBase {

    @Test
    public void showAdDisplaysTheLoadedAdAndANewOneAfterDestroy() throws Exception {
        start(6);
        InterstitialAD.ShowAD();
        waitSeconds(0);
        assertEquals(1, count("InterstitialAD", "=====onAdDisplayed"));
        // Hidden after display, the next one is loaded and shows on the next call.
        InterstitialAD.ShowAD();
        waitSeconds(0);
        assertEquals(2, count("InterstitialAD", "=====onAdDisplayed"));

        // DestroyAd drops the ad; the next call makes a new one and shows it once loaded.
        InterstitialAD.DestroyAd();
        InterstitialAD.ShowAD();
        waitSeconds(0);
        assertEquals(1, count("MaxInterstitialAd", "destroy"));
        assertEquals(2, count("MaxInterstitialAd", "create"));
        assertEquals(3, count("InterstitialAD", "=====onAdDisplayed"));
    }
}
