/** Stand-in for the Adjust SDK report of a tracked event. */
package com.adjust.sdk;

public class AdjustEventSuccess {
    public final String eventToken;
    public final String message;

    public AdjustEventSuccess(String eventToken, String message) {
        this.eventToken = eventToken;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdjustEventSuccess{eventToken=" + eventToken + ", message=" + message + "}";
    }
}
