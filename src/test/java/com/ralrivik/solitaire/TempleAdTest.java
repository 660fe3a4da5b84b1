/*
 * Checks that TempleAd shows a template ad in the container it is given, reports its revenue once
 * to Adjust, and shows again after DestroyAD.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.unity3d.player.TempleAd;

import org.junit.Test;

public class TempleAdTest extends AppTestBase {

    @Test
    public void templateAdShowsInTheGivenContainerAndAgainAfterDestroy() throws Exception {
        start(0);
        FrameLayout container = new FrameLayout(activity);
        TempleAd.getInstance().onCreated(activity, container);
        TempleAd.getInstance().ShowAd();
        waitSeconds(0);
        assertEquals(1, container.getChildCount());
        assertEquals(1, count("Adjust", "trackAdRevenue: source=applovin_max_sdk revenue=0.001 currency=USD network=StandIn unit=native_template_unit_01"));

        TempleAd.getInstance().DestroyAD();
        // The test empties the container itself, so the one child counted next must be the ad
        // shown after DestroyAD.
        container.removeAllViews();
        TempleAd.getInstance().ShowAd();
        waitSeconds(0);
        assertEquals(1, container.getChildCount());
    }
}
