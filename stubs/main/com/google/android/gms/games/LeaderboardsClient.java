package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Games' LeaderboardsClient (Google Play services can't be had here): keeps the
 * best (highest) score per leaderboard id in memory for the process. Leaderboard intents name the
 * stand-in screen "com.google.android.gms.games.LeaderboardScreen", with the String extra
 * "leaderboardId" and, once a score was submitted, the long extra "score".
 */
public class LeaderboardsClient {
    private static final String TAG = "LeaderboardsClient";
    private static final String SCREEN = "com.google.android.gms.games.LeaderboardScreen";

    private static final Map<String, Long> bestScores = new HashMap<>();

    private final Context context;

    LeaderboardsClient(Context context) {
        this.context = context;
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i(TAG, "submitScore: " + leaderboardId + " " + score);
        bestScores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Log.i(TAG, "getLeaderboardIntent: " + leaderboardId);
        Intent intent = new Intent().setClassName(context, SCREEN);
        intent.putExtra("leaderboardId", leaderboardId);
        Long best = bestScores.get(leaderboardId);
        if (best != null) {
            intent.putExtra("score", best.longValue());
        }
        return Games.completeOnMain(intent);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Log.i(TAG, "getAllLeaderboardsIntent");
        return Games.completeOnMain(new Intent().setClassName(context, SCREEN));
    }
}
