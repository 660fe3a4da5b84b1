/*
 * Keeps sign-in options as a list of scopes; the builder copies a base's scopes, adds "email" at
 * most once, and builds from its own copy.
 */
package com.google.android.gms.auth.api.signin;

import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google sign-in's GoogleSignInOptions (Google Play services can't be had here): a
 * list of scopes, "games" by default, plus "email" when requested.
 */
public class GoogleSignInOptions {
    private static final String TAG = "GoogleSignInOptions";

    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(List.of(new Scope("games")));

    private final List<Scope> scopes;

    private GoogleSignInOptions(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public Scope[] getScopeArray() {
        Log.i(TAG, "getScopeArray");
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions base) {
            Log.i(TAG, "Builder");
            scopes = new ArrayList<>(base.scopes);
        }

        public Builder requestEmail() {
            Log.i(TAG, "requestEmail");
            Scope email = new Scope("email");
            if (!scopes.contains(email)) {
                scopes.add(email);
            }
            return this;
        }

        public GoogleSignInOptions build() {
            Log.i(TAG, "build");
            return new GoogleSignInOptions(new ArrayList<>(scopes));
        }
    }
}
