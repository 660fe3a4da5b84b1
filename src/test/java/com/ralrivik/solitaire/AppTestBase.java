package com.ralrivik.solitaire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.Console;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Starts the app as the Unity console does and reads what reaches Unity and the stand-ins' logs.
 * The app's singletons outlive a test, so a class starts MainActivity once at most.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
    protected static final String ANDROID_ID = "9774d56d682e549c";
    protected static final String ANDROID_ID_MD5 = "cf95dc53f383f9a836fd749f3ef439cd";
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Starts MainActivity, then runs the given seconds of the main looper's clock. */
    protected void start(long seconds) throws Exception {
        controller = Console.start(ANDROID_ID);
        activity = controller.get();
        waitSeconds(seconds);
    }

    protected static void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The messages of each UnitySendMessage to the given method, in order. */
    protected static List<String> unity(String method) {
        String prefix = "UnitySendMessage SDKMgr " + method + " ";
        return logs("Unity").stream().filter(m -> m.startsWith(prefix))
                .map(m -> m.substring(prefix.length())).collect(Collectors.toList());
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** How many log lines of the tag start with the text. */
    protected static long count(String tag, String start) {
        return logs(tag).stream().filter(m -> m.startsWith(start)).count();
    }
}
