/** Stand-in for Firebase Crashlytics (not served here): logs each key, user id and message. */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        logKey(key, value, "String");
    }

    public void setCustomKey(String key, boolean value) {
        logKey(key, value, "boolean");
    }

    public void setCustomKey(String key, int value) {
        logKey(key, value, "int");
    }

    public void setCustomKey(String key, float value) {
        logKey(key, value, "float");
    }

    public void setCustomKey(String key, long value) {
        logKey(key, value, "long");
    }

    /**
     * Only logs each key; the real Crashlytics keeps custom keys, the user id and messages to
     * attach to crash reports.
     */
    private void logKey(String key, Object value, String type) {
        Log.i(TAG, "setCustomKey: " + key + "=" + value + " (" + type + ")");
    }

    public void setUserId(String id) {
        Log.i(TAG, "setUserId: " + id);
    }

    public void log(String message) {
        Log.i(TAG, "log: " + message);
    }
}
