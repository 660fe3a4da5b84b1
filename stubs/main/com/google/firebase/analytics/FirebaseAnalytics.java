/** Stand-in for Firebase Analytics (not served here): logs each event it is given. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static class Param {
        public static final String CURRENCY = "currency";
    }

    public static class Event {
        public static final String PURCHASE = "purchase";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Logs "logEvent: name {k=v (Type), ...}" with the keys sorted (null key first). */
    public void logEvent(String name, Bundle params) {
        // Only writes the event to the log rather than recording it; a null Bundle throws here at
        // keySet, where the real method accepts null params.
        List<String> keys = new ArrayList<>(params.keySet());
        keys.sort(Comparator.nullsFirst(Comparator.naturalOrder()));
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            if (sb.length() > 0) sb.append(", ");
            sb.append(key).append('=').append(value).append(" (")
                    .append(value == null ? "null" : value.getClass().getSimpleName()).append(')');
        }
        Log.i(TAG, "logEvent: " + name + " {" + sb + "}");
    }
}
