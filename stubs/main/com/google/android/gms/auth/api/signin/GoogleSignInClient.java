package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google sign-in's GoogleSignInClient (Google Play services can't be had here): the
 * sign-in intent names the stand-in account chooser; silent sign-in answers with the last
 * signed-in account.
 */
public class GoogleSignInClient {
    private static final String TAG = "GoogleSignInClient";
    private static final String CHOOSER = "com.google.android.gms.auth.api.signin.AccountChooser";

    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        Log.i(TAG, "getSignInIntent");
        return new Intent().setClassName(context, CHOOSER);
    }

    /** Succeeds with the last signed-in account; fails with SIGN_IN_REQUIRED before any sign-in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        Log.i(TAG, "silentSignIn: " + (account != null));
        if (account == null) {
            return GoogleSignIn.completeOnMain(null, new ApiException(
                    new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "sign-in required")));
        }
        return GoogleSignIn.completeOnMain(account, null);
    }
}
