/** Stand-in for Firebase Auth (not served here): nobody is ever signed in. */
package com.google.firebase.auth;

import android.util.Log;

public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Always null: the app never signs in to Firebase. */
    public FirebaseUser getCurrentUser() {
        Log.i(TAG, "getCurrentUser: null");
        return null;
    }
}
