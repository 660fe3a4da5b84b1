/*
 * Tests of the Firebase bridge's analytics and crash-key calls, checked through the log lines they
 * leave under the FirebaseAnalytics and FirebaseCrashlytics tags. They cover how FirebaseEvent
 * builds its JSON and how JSON values become typed parameters. They also check that an empty event
 * name, or the Constant.IS_CLOSE_FIREBASE_EVENT switch, suppresses each kind of send.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.ralrivik.solitaire.base.Constant;
import com.tb.event.FirebaseEvent;
import com.unity3d.player.Firebase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class FirebaseTest extends AppTestBase {

    @Before
    public void createApp() {
        // This only makes the application exist before each test; no activity is started.
        RuntimeEnvironment.getApplication();
    }

    @Test
    public void sendsEventsAndCrashKeys() {
        FirebaseEvent event = new FirebaseEvent("level_end");
        event.setKeyValue("level", "3", "mode", "daily");
        Firebase.SendEvent("level_start");
        Firebase.SendEventJson(event.getEventName(), event.getJson());
        Firebase.SendEventWithParameter("tap", "button", "play");
        // BuyEvent is logged as a purchase event with currency USD and the amount as a Double
        // shipping value, as the fourth expected line shows.
        Firebase.BuyEvent(0.99);
        Firebase.AddCrashValue("stage", "7");
        assertEquals(Arrays.asList("logEvent: level_start {}",
                "logEvent: level_end {level=3 (String), mode=daily (String)}",
                "logEvent: tap {button=play (String)}",
                "logEvent: purchase {currency=USD (String), shipping=0.99 (Double)}"),
                logs("FirebaseAnalytics"));
        // Crash keys go to the crash log, not the analytics log, so they are counted there
        // separately.
        assertEquals(1, count("FirebaseCrashlytics", "setCustomKey: stage=7 (String)"));
    }

    @Test
    public void jsonValuesKeepTheirTypesAndBadJsonSendsNoParameters() {
        // Whole JSON numbers, even small ones like 3, arrive as Long, and fractions arrive as
        // Double; the expected line lists the keys sorted by name.
        Firebase.SendEventJson("e", "{\"s\":\"x\",\"i\":3,\"l\":12345678901,\"d\":1.5,\"b\":true}");
        // JSON that cannot be parsed still logs the event, but with no parameters.
        Firebase.SendEventJson("bad", "{oops");
        assertEquals(Arrays.asList(
                "logEvent: e {b=true (Boolean), d=1.5 (Double), i=3 (Long), l=12345678901 (Long), s=x (String)}",
                "logEvent: bad {}"), logs("FirebaseAnalytics"));
    }

    @Test
    public void setKeyValuePairsArgumentsDropsOddKeyAndKeepsLastValue() {
        FirebaseEvent event = new FirebaseEvent("e", "{\"old\":\"1\"}");
        // Arguments are read two at a time. A repeated key keeps its last value (a ends as 3), the
        // unpaired trailing c is dropped, and the old key from the constructor's JSON does not
        // survive.
        event.setKeyValue("a", "1", "b", "2", "a", "3", "c");
        assertEquals("{\"a\":\"3\",\"b\":\"2\"}", event.getJson());
    }

    @Test
    public void emptyNameOrClosedSwitchSendsNothing() {
        Firebase.SendEvent("");
        Firebase.SendEventJson("", "{\"a\":\"1\"}");
        Firebase.SendEventWithParameter("", "k", "v");
        Constant.IS_CLOSE_FIREBASE_EVENT = true;
        try {
            Firebase.SendEvent("e");
            Firebase.SendEventJson("e", "{\"a\":\"1\"}");
            Firebase.SendEventWithParameter("e", "k", "v");
            Firebase.BuyEvent(1);
        } finally {
            // The switch is a static field, so it is reset in finally; otherwise later tests would
            // see it still set.
            Constant.IS_CLOSE_FIREBASE_EVENT = false;
        }
        assertEquals(0, logs("FirebaseAnalytics").size());
    }
}
