package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrivik.solitaire.maxad.R;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startsModulesSignsInSilentlyShowsAppOpenAdAndAttachesAdOverlay() throws Exception {
        start(1);
        // Page callbacks reached the ad and GMS modules; the silent sign-in failed for a new user.
        assertEquals(1, count("PayGms", "onCreated"));
        assertEquals(1, count("Adjust", "onCreate"));
        assertEquals(1, unity("onLoginResult").size());
        assertTrue(unity("onLoginResult").get(0).startsWith("{\"action\":\"fail\""));
        assertEquals(1, unity("GetIDFromJava").size());
        // The app-open ad showed once the ad SDK was ready, and its revenue went to Adjust.
        assertEquals(1, count("Adjust", "trackAdRevenue: source=applovin_max_sdk revenue=0.001 currency=USD network=StandIn unit=app_open_unit_01"));
        // The overlay comes 5 s after the view is set, with the ads created for it.
        assertEquals(null, activity.findViewById(R.id.frame_layout_banner));
        waitSeconds(5);
        assertNotNull(activity.findViewById(R.id.frame_layout_banner));
        assertEquals(1, count("MaxRewardedAd", "loadAd"));
        assertEquals(1, count("MaxInterstitialAd", "loadAd"));
        assertEquals(1, count("MaxAdView", "loadAd"));
        assertEquals(2, count("MaxNativeAdLoader", "loadAd"));
    }
}
