/*
 * Shows a native banner and counts MaxAdView refreshes: one after 31 seconds in the foreground, no
 * more over 120 paused seconds, and another within 31 seconds of resuming.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.NativeADBanner;

import org.junit.Test;

public class BannerRefreshTest extends AppTestBase {

    @Test
    public void refreshRunsOnlyWhileThePageIsInTheForeground() throws Exception {
        start(6);
        NativeADBanner.ShowAD();
        waitSeconds(31);
        assertEquals(1, count("MaxAdView", "refresh"));
        controller.pause();
        waitSeconds(120);
        assertEquals(1, count("MaxAdView", "refresh"));
        controller.resume();
        waitSeconds(31);
        assertEquals(2, count("MaxAdView", "refresh"));
    }
}
