/*
 * Copies a JSON object's keys into a Bundle, choosing the Bundle type for each value.
 */
package com.ralrivik.solitaire.util;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class WebUtil {
    private static final String TAG = "WebUtil";

    /**
     * Puts each key of the JSON object into the bundle under its own type: string, whole number
     * (long), decimal (double) or boolean.
     */
    public static void setExtrasIntent(String json, Bundle bundle) {
        // new JSONObject parses the whole text before any key is read, so malformed JSON is only
        // logged and leaves the bundle untouched.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                // JSONObject yields Integer or Long for whole numbers and Double for decimals, so
                // {"a":1,"b":1.5} puts a as long 1 and b as double 1.5.
                if (value instanceof Integer || value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else {
                    // Anything else is stored as text: a nested object or array becomes its JSON
                    // string, and a JSON null becomes "null".
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "setExtrasIntent: " + e.getMessage());
        }
    }
}
