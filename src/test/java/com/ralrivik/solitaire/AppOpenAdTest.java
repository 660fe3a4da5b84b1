package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ralrivik.solitaire.base.Constant;
import com.unity3d.player.AppOpenAD;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppOpenAdTest extends AppTestBase {

    private static long shown() {
        return count("AbsAd", "=====onAdDisplayed");
    }

    @Test
    public void showsAtStartOnRequestAndOnComingBackFromTheBackgroundOnly() throws Exception {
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
        // Coming back from another screen of the app is no comeback.
        controller.pause();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        controller.stop();
        other.pause();
        controller.restart().resume();
        other.stop();
        waitSeconds(0);
        assertEquals(3, shown());

        AppOpenAD.NotShowAppOpenAD();
        controller.pause().stop().restart().resume();
        waitSeconds(1);
        assertEquals(3, shown());
        // A request after that makes a new ad in place of the destroyed one.
        AppOpenAD.showAdIfReady();
        waitSeconds(0);
        assertEquals(4, shown());
        Constant.IS_SHOW_RESUME_OPEN_AD = false;
    }
}
