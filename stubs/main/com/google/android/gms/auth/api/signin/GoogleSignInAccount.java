package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for Google sign-in's GoogleSignInAccount (Google Play services can't be had here):
 * id, email and name from the account chooser; no tokens and no photo.
 */
public class GoogleSignInAccount {
    private static final String TAG = "GoogleSignInAccount";

    private final String id;
    private final String email;
    private final String name;

    GoogleSignInAccount(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }

    public String getId() {
        Log.i(TAG, "getId");
        return id;
    }

    public String getEmail() {
        Log.i(TAG, "getEmail");
        return email;
    }

    public String getDisplayName() {
        Log.i(TAG, "getDisplayName");
        return name;
    }

    /** The first word of the name. */
    public String getGivenName() {
        Log.i(TAG, "getGivenName");
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }

    public String getIdToken() {
        Log.i(TAG, "getIdToken");
        return null;
    }

    public String getServerAuthCode() {
        Log.i(TAG, "getServerAuthCode");
        return null;
    }

    public Uri getPhotoUrl() {
        Log.i(TAG, "getPhotoUrl");
        return null;
    }
}
