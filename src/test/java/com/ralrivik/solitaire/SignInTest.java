/*
 * Checks sign-in through UnityManager.login. An interactive login opens the account chooser, and
 * the answer given there decides the result sent to Unity's onLoginResult. A later silent login
 * succeeds without opening the chooser. answerChooser is also used by other tests that need a
 * signed-in user.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class SignInTest extends AppTestBase {

    /** Answers the account chooser that sign-in opened; no extras cancels it. */
    static void answerChooser(Activity activity, String... extras) {
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent();
        // Extras are given as key and value pairs; an odd count would read past the end of the
        // array and throw.
        for (int i = 0; i < extras.length; i += 2) {
            data.putExtra(extras[i], extras[i + 1]);
        }
        // Any extras give RESULT_OK, and none cancels the chooser; the first login below relies on
        // that to get its fail result.
        shadowOf(activity).receiveResult(chooser.intent, extras.length == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        waitSeconds(0);
    }

    @Test
    public void interactiveSignInSendsTheUserAndLaterSignInIsSilent() throws Exception {
        start(1);
        UnityManager.login(false);
        answerChooser(activity);
        // There are two results: index 0 is the failed silent sign-in made at start, and index 1
        // is this cancelled one.
        assertEquals(2, unity("onLoginResult").size());
        assertTrue(unity("onLoginResult").get(1).startsWith("{\"action\":\"fail\""));

        UnityManager.login(false);
        answerChooser(activity, "email", "ann@example.com", "id", "1001", "name", "Ann");
        String success = unity("onLoginResult").get(2);
        assertTrue(success, success.startsWith("{\"action\":\"success\""));
        // The memberId appears with escaped quotes, so the user data is nested as a JSON string
        // inside the result.
        assertTrue(success, success.contains("\\\"memberId\\\":\\\"1001\\\"") && success.contains("ann@example.com"));
        assertEquals("ann@example.com", unity("GetIDFromJava").get(2));

        UnityManager.login(true);
        waitSeconds(0);
        assertTrue(unity("onLoginResult").get(3).startsWith("{\"action\":\"success\""));
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}
