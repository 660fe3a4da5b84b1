/*
 * Checks that each entry point of the share manager posts a UnityActInitEvent on the default
 * EventBus, carrying the share flag, the method's name and its argument.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.tb.event.UnityActInitEvent;
import com.unity3d.player.ShareFacebookManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareTest extends AppTestBase {
    private final List<String> received = new ArrayList<>();

    @Subscribe
    public void onEvent(UnityActInitEvent event) {
        // Each event is recorded as flag, method and message joined by spaces. The can-share calls
        // carry an empty message, so their entries end in a space.
        received.add(event.isShare() + " " + event.getMethod() + " " + event.getMsg());
    }

    @Test
    public void postsShareRequestsOnTheEventBus() {
        // The test is registered only around the calls and unregistered in finally, so the default
        // bus holds no reference to it after the test ends.
        EventBus.getDefault().register(this);
        try {
            ShareFacebookManager.unityCanShareImage();
            ShareFacebookManager.unityShareImage("/sdcard/shot.png");
            ShareFacebookManager.unityCanShareLink();
            ShareFacebookManager.unityShareLink("https://example.com/game");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(Arrays.asList("true unityCanShareImage ", "true unityShareImage /sdcard/shot.png",
                "true unityCanShareLink ", "true unityShareLink https://example.com/game"), received);
    }
}
