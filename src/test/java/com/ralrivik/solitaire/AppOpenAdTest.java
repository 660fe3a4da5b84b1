package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.ralrivik.solitaire.base.Constant;
import com.unity3d.player.AppOpenAD;

import org.junit.Test;

public class AppOpenAdTest extends AppTestBase {

    private static long shown() {
        return count("AbsAd", "=====onAdDisplayed");
    }

    @Test
    public void showsAtStartOnRequestAndOnComingBackUntilNotShown() throws Exception {
        start(1);
        assertEquals(1, shown());
        AppOpenAD.showAdIfReady();
        waitSeconds(0);
        assertEquals(2, shown());

        // Coming back from the background shows it only while the setting is on.
        controller.pause().stop().restart().resume();
        waitSeconds(0);
        assertEquals(2, shown());
        Constant.IS_SHOW_RESUME_OPEN_AD = true;
        controller.pause().stop().restart().resume();
        waitSeconds(0);
        assertEquals(3, shown());

        AppOpenAD.NotShowAppOpenAD();
        AppOpenAD.showAdIfReady();
        controller.pause().stop().restart().resume();
        waitSeconds(1);
        assertEquals(3, shown());
        Constant.IS_SHOW_RESUME_OPEN_AD = false;
    }
}
