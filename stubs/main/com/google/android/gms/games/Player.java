package com.google.android.gms.games;

import android.util.Log;

/** Stand-in for Play Games' Player (Google Play services can't be had here): an id and a name. */
public class Player {
    private static final String TAG = "Player";

    private final String playerId;
    private final String displayName;

    Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        Log.i(TAG, "getPlayerId");
        return playerId;
    }

    public String getDisplayName() {
        Log.i(TAG, "getDisplayName");
        return displayName;
    }
}
