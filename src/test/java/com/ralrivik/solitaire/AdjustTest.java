/*
 * Checks the static AdjustAnalytics entry points against the Adjust log. Each tracked event logs
 * one trackEvent line with its token, revenue, currency, order id and callback parameters,
 * followed later by one success callback. JSON parameters keep only string values, and an empty
 * token or the IS_CLOSE_ADJUST_EVENT switch tracks nothing at all.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.ralrivik.solitaire.base.Constant;
import com.unity3d.player.AdjustAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class AdjustTest extends AppTestBase {
    /**
     * The tail of a trackEvent line for an event sent without revenue: revenue, currency and
     * orderId are null, and the parameter map follows.
     */
    private static final String NONE = " revenue=null currency=null orderId=null callbackParameters=";

    /**
     * The base class loads the application lazily. Asking for it here creates it, which runs
     * module init and starts Adjust before any event is sent.
     */
    @Before
    public void createApp() {
        RuntimeEnvironment.getApplication();
    }

    private static long succeeded(String token) {
        // The comma after the token keeps par1 from also matching a line for par10.
        return count("AdjustAnalytics", "onFinishedEventTrackingSucceeded: AdjustEventSuccess{eventToken=" + token + ",");
    }

    @Test
    public void tracksEventsAfterTheModuleStartedAdjust() {
        AdjustAnalytics.BuyEvent(1.99, "buy1", "order1");
        AdjustAnalytics.SendEvent("ev1");
        AdjustAnalytics.SendEventJson("json1", "{\"k\":\"v\"}");
        AdjustAnalytics.SendEventWithParameter("par1", "k", "v");
        assertEquals(1, count("Adjust", "onCreate"));
        // The first Adjust line is skipped, and the four events follow in call order. Only
        // BuyEvent fills revenue, the USD currency and the order id.
        assertEquals(Arrays.asList(
                "trackEvent: token=buy1 revenue=1.99 currency=USD orderId=order1 callbackParameters={}",
                "trackEvent: token=ev1" + NONE + "{}",
                "trackEvent: token=json1" + NONE + "{k=v}",
                "trackEvent: token=par1" + NONE + "{k=v}"), logs("Adjust").subList(1, 5));
        for (String token : new String[] {"buy1", "ev1", "json1", "par1"}) {
            assertEquals(token, 1, succeeded(token));
        }
    }

    @Test
    public void jsonKeepsOnlyStringValuesAndBadJsonTracksWithoutThem() {
        // Of the six keys, only s holds a string, so the callback parameters are {s=x}. The
        // numbers, the boolean, the nested object and the null are all dropped.
        AdjustAnalytics.SendEventJson("j", "{\"s\":\"x\",\"n\":1,\"d\":1.5,\"b\":true,\"o\":{\"a\":\"b\"},\"z\":null}");
        // Unparseable JSON still tracks the event, with an empty parameter map, and it still
        // succeeds.
        AdjustAnalytics.SendEventJson("bad", "{oops");
        assertEquals(1, count("Adjust", "trackEvent: token=j" + NONE + "{s=x}"));
        assertEquals(1, count("Adjust", "trackEvent: token=bad" + NONE + "{}"));
        assertEquals(1, succeeded("bad"));
    }

    @Test
    public void emptyTokenOrClosedSwitchTracksNothing() {
        AdjustAnalytics.BuyEvent(1, "", "o");
        AdjustAnalytics.SendEvent("");
        AdjustAnalytics.SendEventJson("", "{\"k\":\"v\"}");
        AdjustAnalytics.SendEventWithParameter("", "k", "v");
        // The switch is static, so the finally block resets it whatever happens, keeping it from
        // leaking into later tests.
        Constant.IS_CLOSE_ADJUST_EVENT = true;
        try {
            AdjustAnalytics.BuyEvent(1, "t", "o");
            AdjustAnalytics.SendEvent("t");
            AdjustAnalytics.SendEventJson("t", "{\"k\":\"v\"}");
            AdjustAnalytics.SendEventWithParameter("t", "k", "v");
        } finally {
            Constant.IS_CLOSE_ADJUST_EVENT = false;
        }
        // Neither the empty tokens nor the closed switch reach Adjust, and no finished callback
        // follows.
        assertEquals(0, count("Adjust", "trackEvent"));
        assertEquals(0, count("AdjustAnalytics", "onFinished"));
    }
}
