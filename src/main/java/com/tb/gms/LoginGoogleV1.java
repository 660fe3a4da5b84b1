/*
 * Handles Google Play Games sign-in, the leaderboard and score submission as an eager singleton.
 * initInfo stores the application and onCreated stores the activity, then starts a silent sign-in.
 * A failed silent attempt made with mIsLogin set falls back to the interactive sign-in screen,
 * whose result returns through onActivityResult with RC_SIGN_IN. A successful sign-in fills the
 * shared UserBean, signs into Firebase, posts a login UnityActInitEvent and reports success JSON
 * to Unity, while a failure reports fail with a message. showLeader and submitScore act only once
 * the user is signed in; otherwise they start a sign-in and return.
 */
package com.tb.gms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.Task;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.ralrivik.solitaire.manager.bean.UserBean;
import com.safedk.android.utils.Logger;
import com.tb.event.UnityActInitEvent;
import com.tbgame.gms.R;
import com.unity3d.player.Firebase;
import com.unity3d.player.UnityManager;

import org.greenrobot.eventbus.EventBus;

public class LoginGoogleV1 {
    /**
     * Request code that lets onActivityResult route the sign-in screen's result back to
     * onComplete.
     */
    private static final int RC_SIGN_IN = 7;

    private static String TAG = "LoginGoogleV1";
    private static LoginGoogleV1 instance = new LoginGoogleV1();

    public static LoginGoogleV1 getInstance() {
        return instance;
    }

    private Application application;
    /**
     * Set by defaultSignInSilently; true means a failed silent attempt should escalate to
     * googleSignIn.
     */
    private boolean mIsLogin;
    private Activity activity;
    /**
     * Never set to true in this class, so onCreated always takes the silent path.
     */
    private boolean isFirstLogin = false;
    BillingClient billingClient;

    private void googleSignIn() {
        Log.i(TAG, "googleSignIn: ");
        // Both the launching activity and the application are required; without them Unity gets a
        // fail result instead of a sign-in screen.
        if (activity == null || application == null) {
            onLoginFail("未初始化");
            return;
        }

        // Uses the games sign-in options plus email, the same options as a silent attempt made
        // with isLogin true.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        builder.requestEmail();

        GoogleSignInClient signInClient = GoogleSignIn.getClient(application, builder.build());
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(activity, intent, RC_SIGN_IN);
    }

    // check if the user has already signed in with the required scopes
    private boolean hasPermissionsSignIn() {
        if (application == null) {
            return false;
        }
        // A null last account makes hasPermissions false, so this reports signed in only when the
        // stored account holds every games scope.
        boolean hasPermissions = GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(application),
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.getScopeArray());
        Log.i(TAG, "hasPermissionsSignIn:    hasPermissions= " + hasPermissions);
        return hasPermissions;
    }

    private void logUserInfo(GoogleSignInAccount signedInAccount) {
        if (signedInAccount == null) return;

        Log.i(TAG, "logUserInfo: Email= " + signedInAccount.getEmail());
        Log.i(TAG, "logUserInfo: getDisplayName= "+ signedInAccount.getDisplayName());
        Log.i(TAG, "logUserInfo: getId= "+ signedInAccount.getId());
        Log.i(TAG, "logUserInfo: hasIdToken= "+ (signedInAccount.getIdToken() != null));

        Log.i(TAG, "logUserInfo: hasServerAuthCode= "+ (signedInAccount.getServerAuthCode() != null));
        try {
            Uri url = signedInAccount.getPhotoUrl();
            if (url != null) {
                Log.i(TAG, "logUserInfo: getPhotoUrl= "+ url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onComplete(Task<GoogleSignInAccount> task) {
        onComplete(task, false);
    }

    /**
     * nonSilence is true only for results from the sign-in screen, which stops the fallback below
     * from reopening that screen in a loop.
     */
    private void onComplete(Task<GoogleSignInAccount> task, boolean nonSilence) {

        boolean successful = task.isSuccessful();
        Log.i(TAG, "onComplete: successful= " + successful + " mIsLogin= " + mIsLogin + " isActivity= " + nonSilence);
        // Without an activity the result is dropped, so neither success nor failure reaches Unity.
        if (activity == null) {
            return;
        }

        if (successful) {
            GoogleSignInAccount result = task.getResult();
            final PlayersClient playersClient = Games.getPlayersClient(activity, result);
            // The player lookup is asynchronous, so setMemberInfo below usually runs first, and
            // its success JSON may not yet carry the player id and display name.
            playersClient.getCurrentPlayer().addOnCompleteListener(playerTask -> {
                try {
                    Player player = playerTask.getResult();
                    setPlayerInfo(player);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            Firebase.getInstance().authGoogle(result);
            setMemberInfo(result);
        } else {
            // Trace: showLeader while unsigned calls defaultSignInSilently(true); the silent task
            // fails, so this branch opens googleSignIn. If that also fails, onActivityResult calls
            // back with nonSilence true and the failure is reported.
            if (mIsLogin && !nonSilence) {
                googleSignIn();
                return;
            }
            Exception e = task.getException();
            String message = e.getMessage();
            Log.i(TAG, "onComplete: "+ e + message);
            onLoginFail("登录失败" + message );

            // After a failure, Unity is still notified through onGetID.
            UnityManager.onGetID();
        }
    }

    private void onLeaderboardComplete(Intent data) {
        Log.i(TAG, "onLeaderboardComplete: ");
        // Only logs the billing connection state when a billing client is set; the intent data is
        // not read.
        if (billingClient == null) {
            return;
        }
        int connectionState = billingClient.getConnectionState();
        Log.i(TAG, "onLeaderboardComplete: " + connectionState);

    }

    private void onLoginFail(String msg) {
        Log.i(TAG, "onLoginFail: " + msg);
        BaseApp.onUnityResult("onLoginResult","fail", msg);
    }

    /**
     * safedk Activity:startActivityForResult
     * @param activity
     * @param intent
     * @param requestCode
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) 
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is ignored rather than launched.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Request code used when launching the leaderboard screen, so its result routes to
     * onLeaderboardComplete.
     */
    private static final int RC_LEADERBOARD_UI = 9004;

    private void setMemberInfo(GoogleSignInAccount googleSignInAccount) {
        logUserInfo(googleSignInAccount);
        if (googleSignInAccount == null) {
            onLoginFail("signedInAccount 为空");
            return;
        }
        String memberId = googleSignInAccount.getId();
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        userBean.setMemberId(memberId);
        // The given name replaces the stored member name only when it is non-empty, so an earlier
        // name survives an account without one.
        String displayName = googleSignInAccount.getGivenName();
        if (!TextUtils.isEmpty(displayName)) {
            userBean.setMemberName(displayName);
        }

        userBean.setEmail(googleSignInAccount.getEmail());
        // UserBean is filled before the event and the Unity callbacks, so both see the new member
        // id and email.
        EventBus.getDefault().post(new UnityActInitEvent(UnityActInitEvent.ACTION_LOGIN, true));
        // The account email, not the member id, is what UnityManager receives as the id.
        String id = googleSignInAccount.getEmail();
        UnityManager.getInstance().onGetId(id);
        BaseApp.onUnityResult("onLoginResult","success", BaseApp.app.getGson().toJson(userBean));
    }

    private void setPlayerInfo(Player player) {
        Log.i(TAG, "setPlayerInfo: ");
        if (player == null) return;

        String displayName = player.getDisplayName();
        String playerId = player.getPlayerId();
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        userBean.setPlayerId(playerId);
        // Same rule as for the member name: an empty display name keeps the earlier value.
        if (!TextUtils.isEmpty(displayName)) {
            userBean.setDisplayName(displayName);
        }

        Log.i(TAG, "setPlayerInfo: displayName= " + displayName + " playerId= " + playerId);
    }

    /**
     * The dialog cannot be cancelled, and both buttons finish the activity.
     */
    private void showMustLoginDialog() {
        String message = activity.getString(R.string.please_login);
        new AlertDialog.Builder(activity).
                setTitle(message).setMessage(message).setCancelable(false)
                .setNegativeButton("cancel", (dialog, which) -> {
                    activity.finish();
                })
                .setPositiveButton("ok", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .create()
                .show();

    }

    /**
     * Tries a silent sign-in; if it fails and isLogin is set, falls back to the interactive sign-in.
     *
     * @param isLogin 是否需要自动登录
     */
    public void defaultSignInSilently(boolean isLogin) {
        // Stored before the application check, so the fallback flag reflects the latest call even
        // when no sign-in starts.
        mIsLogin = isLogin;
        if (application == null) {
            return;
        }
        Log.i(TAG, "defaultSignInSilently: isLogin= " + isLogin);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);

        // Email is requested only when a fallback is wanted, matching the options googleSignIn
        // uses.
        if (isLogin) {
            builder.requestEmail();
        }

        GoogleSignInClient signInClient = GoogleSignIn.getClient(application, builder.build());

        Task<GoogleSignInAccount> signInTask = signInClient.silentSignIn();
        // Completion goes through onComplete with nonSilence false, so mIsLogin decides whether to
        // escalate.
        signInTask.addOnCompleteListener(task -> onComplete(task));
    }

    public void initInfo(Application app) {
        application = app;
    }

    public boolean isSigned() {

        return hasPermissionsSignIn();
    }

    /**
     * With silence true this runs a silent sign-in with mIsLogin false, so a failure is reported
     * without opening the sign-in screen; with false it opens the sign-in screen directly.
     */
    public void login(boolean silence) {
        if (silence) {
            defaultSignInSilently(false);
        } else {
            googleSignIn();
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        Log.i(TAG, "onActivityResult: " + requestCode);
        if (requestCode == RC_SIGN_IN) {
            onComplete(GoogleSignIn.getSignedInAccountFromIntent(data), true);
        } else if (requestCode == RC_LEADERBOARD_UI) {
            onLeaderboardComplete(data);
        }
    }

    /**
     * The stored activity is used by later sign-ins and by the leaderboard and score calls; each
     * call replaces it.
     */
    public void onCreated(Activity activity) {
        this.activity = activity;
        Log.i(TAG, "onCreated: ");
        if (isFirstLogin) {
            googleSignIn();
        } else {
            defaultSignInSilently(false);
        }

    }

    public void showLeader() {
        Log.i(TAG, "showLeader: ");
        // An unsigned user gets a sign-in that may escalate to the interactive screen; the
        // leaderboard is not shown afterwards, so the caller must call again.
        if (!isSigned()) {
            defaultSignInSilently(true);
            return;
        }
        if (application == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(application);
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(activity, signedInAccount).getAllLeaderboardsIntent();
            // The leaderboard id comes from a string resource. The screen launches only when the
            // intent task succeeds, and failures are just logged.
            Games.getLeaderboardsClient(activity, signedInAccount)
                    .getLeaderboardIntent(activity.getString(R.string.leaderboard_id))
                    .addOnFailureListener(e -> {
                        Log.i(TAG, "onFailure: " + e);
                    })
                    .addOnSuccessListener(intent -> {
                        startActivityForResult(activity, intent, RC_LEADERBOARD_UI);
                    });
        }
    }

    public void submitScore(long score) {
        Log.i(TAG, "submitScore: " + score);
        // As in showLeader, the score passed to this call is not kept, so it is not submitted
        // after the triggered sign-in completes.
        if (!isSigned()) {
            defaultSignInSilently(true);
            return;
        }
        if (application == null) {
            return;
        }
        // Get the GoogleSignInAccount object
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(application);

        // Submit the score to the leaderboard
        if (account != null) {
            // Needs the activity to resolve the leaderboard id string, so onCreated must have run
            // first.
            Games.getLeaderboardsClient(application, account).submitScore(activity.getString(R.string.leaderboard_id), score);
        }
    }
}
