/*
 * Checks that showing a reward ad and then an interstitial sends exactly one Adjust ad revenue
 * record for each. The two records are told apart by ad unit and carry source, revenue, currency
 * and network.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.InterstitialAD;
import com.unity3d.player.RewardAD;

import org.junit.Test;

public class AdRevenueTest extends AppTestBase {

    @Test
    public void eachPaidImpressionGoesToAdjust() throws Exception {
        // Six seconds of the main looper clock run before either show is requested.
        start(6);
        RewardAD.ShowAD();
        InterstitialAD.ShowAD();
        waitSeconds(0);
        assertEquals(1, count("Adjust", "trackAdRevenue: source=applovin_max_sdk revenue=0.001 currency=USD network=StandIn unit=reward_unit_01"));
        assertEquals(1, count("Adjust", "trackAdRevenue: source=applovin_max_sdk revenue=0.001 currency=USD network=StandIn unit=interstitial_unit_01"));
    }
}
