/*
 * Carries an event name and an optional JSON string of string properties, built either by the
 * caller or by setKeyValue from alternating key and value arguments.
 */
package com.tb.event;

import com.google.gson.JsonObject;

public class FirebaseEvent {
    public static final String EventNameBuy = "BuyEvent";
    public static final String EventNameCrashValue = "addCrashValue";
    private String mEventName;
    private String mJson;

    public FirebaseEvent(String eventName) {
        mEventName = eventName;
    }

    public FirebaseEvent(String eventName,String json) {
        mEventName = eventName;
        mJson=json;
    }

    public String getEventName() {
        return mEventName;
    }

    public String getJson() {
        return mJson;
    }

    /**
     * Pairs arguments as key then value: for ("level","3","mode") the JSON holds only level,
     * because the unpaired last key is dropped. No arguments leave mJson unchanged, and a repeated
     * key keeps its last value.
     */
    public void setKeyValue(String ...keyValue) {
        if (keyValue == null || keyValue.length <= 0) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        for (int i = 0; i < keyValue.length; i++) {
            if (i % 2 == 1) {
                jsonObject.addProperty(keyValue[i - 1], keyValue[i]);
            }
        }
        mJson = jsonObject.toString();
    }


}
