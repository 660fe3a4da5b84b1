package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play Games' PlayersClient (Google Play services can't be had here): the current
 * player takes the id and display name of the signed-in account.
 */
public class PlayersClient {
    private static final String TAG = "PlayersClient";

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        Log.i(TAG, "getCurrentPlayer");
        return Games.completeOnMain(new Player(account.getId(), account.getDisplayName()));
    }
}
