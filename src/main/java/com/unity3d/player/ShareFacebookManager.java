package com.unity3d.player;

import android.util.Log;

import com.tb.event.UnityActInitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts share requests to the default EventBus as UnityActInitEvent with ACTION_SHARE. The method name
 * matches the calling method. The payload is the image path or link, or empty for the capability
 * checks.
 */
public class ShareFacebookManager {
    private static final String TAG = "ShareFacebookManager";

    public static void unityCanShareImage() {
        UnityActInitEvent event = new UnityActInitEvent(UnityActInitEvent.ACTION_SHARE, "");
        event.setMethod("unityCanShareImage");
        EventBus.getDefault().post(event);
    }

    public static void unityShareImage(String imagePath) {
        Log.i(TAG, "unityShareImage: " + imagePath);
        UnityActInitEvent event = new UnityActInitEvent(UnityActInitEvent.ACTION_SHARE, imagePath);
        event.setMethod("unityShareImage");
        EventBus.getDefault().post(event);
    }


    public static void unityCanShareLink() {
        UnityActInitEvent event = new UnityActInitEvent(UnityActInitEvent.ACTION_SHARE, "");
        event.setMethod("unityCanShareLink");
        EventBus.getDefault().post(event);
    }

    public static void unityShareLink(String link) {
        Log.i(TAG, "unityShareLink: " + link);
        UnityActInitEvent event = new UnityActInitEvent(UnityActInitEvent.ACTION_SHARE, link);
        event.setMethod("unityShareLink");
        EventBus.getDefault().post(event);
    }
}
