/*
 * Checks that scores are kept only after sign-in, and that the leaderboard screen opens with the
 * best score submitted.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.unity3d.player.GpPayment;

import org.junit.Test;

public class LeaderboardTest extends AppTestBase {

    @Test
    public void leaderboardShowsTheBestSubmittedScoreAfterSignIn() throws Exception {
        start(1);
        // Not signed in: the score is dropped and sign-in falls back to the account chooser.
        GpPayment.submitScore(500);
        waitSeconds(0);
        SignInTest.answerChooser(activity, "email", "ann@example.com", "id", "1001", "name", "Ann");

        // After sign-in, 120 and then 80 are submitted, and the leaderboard carries 120. So a
        // lower later score does not replace a higher one, and the 500 sent before sign-in does
        // not count.
        GpPayment.submitScore(120);
        GpPayment.submitScore(80);
        GpPayment.showLeaderboard();
        waitSeconds(0);
        Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("leaderboard_high_score", leaderboard.getStringExtra("leaderboardId"));
        assertEquals(120, leaderboard.getLongExtra("score", 0));
    }
}
