package com.google.android.gms.games;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Games' Games entry point (Google Play services can't be had here): hands out
 * the players and leaderboards clients for a signed-in account.
 */
public final class Games {
    private static final String TAG = "Games";

    private Games() {
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        Log.i(TAG, "getPlayersClient");
        return new PlayersClient(account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        Log.i(TAG, "getLeaderboardsClient");
        return new LeaderboardsClient(context);
    }

    /** Completes a task with the result on the main looper. */
    static <T> Task<T> completeOnMain(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }
}
