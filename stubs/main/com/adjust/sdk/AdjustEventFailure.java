/** Stand-in for the Adjust SDK report of an event that was not tracked. */
package com.adjust.sdk;

public class AdjustEventFailure {
    public final String eventToken;
    public final String message;

    public AdjustEventFailure(String eventToken, String message) {
        this.eventToken = eventToken;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdjustEventFailure{eventToken=" + eventToken + ", message=" + message + "}";
    }
}
