/*
 * Static wrappers that send Firebase Analytics events and set Crashlytics custom keys, plus a
 * singleton whose initInfo caches the FirebaseAnalytics instance, tags crash reports with the
 * stored user id and routes login-helper messages into the Crashlytics log. Every event method
 * returns first when Constant.IS_CLOSE_FIREBASE_EVENT is set, then skips empty event names and
 * logs through getFireBase. Events sent before initInfo therefore still reach an instance fetched
 * from the application. AddCrashValue and authGoogle both end in addKey, which picks the
 * Crashlytics setter by the value's runtime type.
 */
package com.unity3d.player;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.base.Constant;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.ralrivik.solitaire.util.TBLoginUtil;
import com.ralrivik.solitaire.util.WebUtil;

public class Firebase {
    private static FirebaseAnalytics firebaseAnalytics;
    private static Firebase firebase = new Firebase();
    private static String TAG="Firebase";

    public static void AddCrashValue(String key, String value) {
        Log.i(TAG, "AddCrashValue: key= "+key + " value= "+value);

        getInstance().addKey(key, value);
    }

    public static void BuyEvent(double money) {
        if (Constant.IS_CLOSE_FIREBASE_EVENT) return;
        Log.i(TAG, "BuyEvent: "+money);
        Bundle bundle = new Bundle();
        // The amount goes under the "shipping" parameter, with currency USD, on the standard
        // purchase event, so BuyEvent(1.99) logs shipping=1.99.
        bundle.putDouble("shipping", money);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        getFireBase(BaseApp.app).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    public static void SendEvent(String eventName) {
        if (Constant.IS_CLOSE_FIREBASE_EVENT) return;
        Log.i(TAG, "SendEvent: "+eventName);
        if (TextUtils.isEmpty(eventName)) return;
        // An empty bundle still logs the event, just with no parameters.
        Bundle bundle = new Bundle();
        getFireBase(BaseApp.app).logEvent(eventName, bundle);
    }

    public static void SendEventJson(String eventName, String json) {
        if (Constant.IS_CLOSE_FIREBASE_EVENT) return;
        //参数用json字符串表示
        Log.i(TAG, "SendEventJson: "+eventName + " json= "+json);
        if (TextUtils.isEmpty(eventName)) return;
        Bundle bundle = new Bundle();
        // WebUtil.setExtrasIntent fills the bundle from the JSON; an empty json leaves the bundle
        // empty.
        if (!TextUtils.isEmpty(json))
            WebUtil.setExtrasIntent(json, bundle);
        getFireBase(BaseApp.app).logEvent(eventName, bundle);


    }

    public static void SendEventWithParameter(String event, String key, String value) {
        if (Constant.IS_CLOSE_FIREBASE_EVENT) return;
        //携带一对自定义键值对参数
        Log.i(TAG, "SendEventWithParameter: eventName= "+event+" keyValue= "+key + " fooValue= "+value);

        if (TextUtils.isEmpty(event)) return;
        Bundle bundle = new Bundle();
        bundle.putString(key, value);

        getFireBase(BaseApp.app).logEvent(event, bundle);

    }

    private static FirebaseAnalytics getFireBase(Application app) {
        // Returns the instance cached by initInfo. Before that, it calls
        // FirebaseAnalytics.getInstance on every call without storing the result, using
        // BaseApp.app when app is null.
        if (firebaseAnalytics != null) return firebaseAnalytics;
        if (app == null) app = BaseApp.app;
        return FirebaseAnalytics.getInstance(app);
    }

    public static Firebase getInstance() {
        return firebase;
    }

    private static void logGoogleAuth(Task<?> task) {
        boolean successful = task.isSuccessful();
        Log.i(TAG, "authGoogle: "+successful);

        if (successful) {
            FirebaseAuth.getInstance().getCurrentUser();
        }
    }

    /**
     * Values of any other type, such as Double or null, set no key, so a null display name in
     * authGoogle leaves DisplayName unset.
     */
    public void addKey(String key, Object value) {
        Log.i(TAG, "addKey: key= "+key + " value= "+value);

        if (value instanceof String) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, (String) value);
        } else if (value instanceof Boolean) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, (boolean) value);
        } else if (value instanceof Integer) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, (int) value);
        } else if (value instanceof Float) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, (float) value);
        } else if (value instanceof Long) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, (long) value);
        }
    }

    public void authGoogle(GoogleSignInAccount account) {
        Log.i(TAG, "authGoogle: ");
        if (account == null) return;

        // Crash reports are tied to the Google account id, which is also stored as the Id key.
        FirebaseCrashlytics.getInstance().setUserId(account.getId());
        addKey("Id", account.getId());
        addKey("DisplayName", account.getDisplayName());
        addKey("Email", account.getEmail());

    }

    public void initInfo(Application application) {
        Log.i(TAG, "initInfo: ");
        // After this assignment, getFireBase returns the cached instance.
        firebaseAnalytics = getFireBase(application);
        addKey("userId", ConfigManager.getInstant().getUserBean().getUserId());
        // Each message is appended to the Crashlytics log as tag and msg joined with no separator,
        // so tag "Login" with msg "ok" logs "Loginok".
        TBLoginUtil.setListener((tag, msg) -> {
            FirebaseCrashlytics.getInstance().log(tag + msg);
        });
    }
}
