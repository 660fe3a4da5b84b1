package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in's GoogleSignIn entry point (Google Play services can't be had here).
 * The account chooser's result intent carries the String extras "id", "email" and "name"; the
 * account made from it is kept in memory as the last signed-in account for the process.
 */
public final class GoogleSignIn {
    private static final String TAG = "GoogleSignIn";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_NAME = "name";

    private static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        Log.i(TAG, "getClient");
        return new GoogleSignInClient(context, options);
    }

    /** True for any signed-in (non-null) account, false for null. */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        Log.i(TAG, "hasPermissions: " + (account != null));
        return account != null;
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        Log.i(TAG, "getLastSignedInAccount: " + (lastAccount != null));
        return lastAccount;
    }

    /**
     * Turns the chooser's result into an account. The task is already complete when returned,
     * because callers read it at once in onActivityResult. It fails with CANCELED when the intent
     * is null or lacks the "id" or "email" extra ("name" may be missing).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        Log.i(TAG, "getSignedInAccountFromIntent: id= " + id);
        if (id == null || email == null) {
            return Tasks.forException(
                    new ApiException(new Status(CommonStatusCodes.CANCELED, "sign-in canceled")));
        }
        lastAccount = new GoogleSignInAccount(id, email, data.getStringExtra(EXTRA_NAME));
        return Tasks.forResult(lastAccount);
    }

    /** Completes a task on the main looper with the result, or with the error when non-null. */
    static <T> Task<T> completeOnMain(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
