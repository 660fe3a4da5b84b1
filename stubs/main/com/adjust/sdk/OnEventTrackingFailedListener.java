/** Stand-in for the Adjust SDK callback for an event that was not tracked. */
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure);
}
