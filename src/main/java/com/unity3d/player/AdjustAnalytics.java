/*
 * Static entry points that forward analytics events to the Adjust SDK, plus a singleton whose
 * initInfo starts the SDK in the production environment with the app token from string resources.
 * Every send method first logs its input. It then returns without tracking when the event token is
 * empty or Constant.IS_CLOSE_ADJUST_EVENT is set, and otherwise builds one AdjustEvent and passes
 * it to Adjust.trackEvent. SendEventJson turns the top-level fields of a JSON object into callback
 * parameters through the instance method addKey.
 */
package com.unity3d.player;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.base.Constant;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdjustAnalytics {
    private static final String TAG = "AdjustAnalytics";
    private static AdjustAnalytics adjustAnalytics = new AdjustAnalytics();

    /**
     * Tracks a purchase with money attached as revenue in USD and orderId as the event's order id,
     * so BuyEvent(4.99, token, "A1") reports 4.99 USD with order "A1".
     */
    public static void BuyEvent(double money, String eventToken, String orderId) {
        Log.i(TAG, "BuyEvent: eventName= " + eventToken);
        // The log line above runs even when the call is skipped here or by the kill switch below.
        if (TextUtils.isEmpty(eventToken)) return;
        if (Constant.IS_CLOSE_ADJUST_EVENT) return;
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setRevenue(money, "USD");
        adjustEvent.setOrderId(orderId);
        Adjust.trackEvent(adjustEvent);
    }

    public static void SendEvent(String eventName) {
        Log.i(TAG, "SendEvent: " + eventName);

        if (TextUtils.isEmpty(eventName)) return;
        if (Constant.IS_CLOSE_ADJUST_EVENT) return;
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        Adjust.trackEvent(adjustEvent);
    }

    public static void SendEventJson(String eventToken, String json) {
        Log.i(TAG, "SendEventJson: eventName= " + eventToken + " json= " + json);
        if (TextUtils.isEmpty(eventToken)) return;
        if (Constant.IS_CLOSE_ADJUST_EVENT) return;
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // An empty or null json sends the event with no callback parameters.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object o = jsonObject.get(key);
                    getInstance().addKey(adjustEvent, key, o);
                }
            } catch (JSONException e) {
                // Unparseable JSON is only printed, and the event is still tracked below. It
                // carries no parameters, because the JSONObject constructor fails before any key
                // is read.
                e.printStackTrace();
            }

        }
        Adjust.trackEvent(adjustEvent);
    }

    public static void SendEventWithParameter(String eventName, String key, String value) {
        Log.i(TAG, "SendEventWithParameter: eventName= " + eventName);
        if (TextUtils.isEmpty(eventName)) return;
        if (Constant.IS_CLOSE_ADJUST_EVENT) return;
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        adjustEvent.addCallbackParameter(key, value);
        Adjust.trackEvent(adjustEvent);

    }

    /**
     * Only String values become callback parameters, so for {"level":"5","score":10} only level=5
     * is added and the numeric score is dropped.
     */
    private void addKey(AdjustEvent adjustEvent, String key, Object o) {
        Log.i(TAG, "addKey: key= " + key + " o= " + o);
        if (o instanceof String) {
            adjustEvent.addCallbackParameter(key, (String) o);
        }

    }

    public static AdjustAnalytics getInstance() {
        return adjustAnalytics;
    }

    public void initInfo(Application application) {
        Log.d(TAG, "=========InitInfo===========");

        String adjust_apptoken = BaseApp.app.getString(com.ralrivik.adjust.R.string.adjust_apptoken);
        AdjustConfig config = new AdjustConfig(application, adjust_apptoken,
                AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Suppresses SDK logging, and the two listeners below only write tracking results to
        // logcat.
        config.setLogLevel(LogLevel.SUPRESS);
        config.setOnEventTrackingSucceededListener(
                adjustEventSuccess -> Log.i("AdjustAnalytics",
                        "onFinishedEventTrackingSucceeded: " + adjustEventSuccess.toString())
        );
        config.setOnEventTrackingFailedListener(
                adjustEventFailure -> Log.i("AdjustAnalytics",
                        "setOnEventTrackingFailedListener: " + adjustEventFailure.toString())
        );
        // Hands the finished config to Adjust.onCreate, which starts the SDK.
        Adjust.onCreate(config);
    }

}
