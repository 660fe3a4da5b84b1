/*
 * Application base that, on creation, stores itself in the static app field, registers
 * TBActivityCallback for activity lifecycle events and runs the early module setup. The
 * low-priority module setup is left to initSplash. It also sends results to Unity through
 * UnitySendMessage, addressed to the object named by Constant.getUnityCallbackName.
 */
package com.ralrivik.solitaire.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivik.solitaire.module.ModuleLifecycleConfig;
import com.unity3d.player.UnityPlayer;

public abstract class BaseApp extends MultiDexApplication {

    public static BaseApp app;
    private static final String TAG = "BaseApp";
    private static Handler handler = new Handler(Looper.getMainLooper());
    private Gson mGson;
    protected boolean isSplash;

    public static Handler getHandler() {
        return handler;
    }

    private void initLog() {
    }

    private void initUtilCode() {
        ActivityUtils.addActivityLifecycleCallbacks(new TBActivityCallback());
    }

    public static void onUnityResult(String method, String action) {
        // Passes action as the message and null as the action, so onUnityResult(m, "done") sends
        // the bare text done rather than JSON.
        onUnityResult(method, null, action);
    }

    public static void onUnityResult(String method, String action, String msg) {
        if (msg == null) {
            msg = "";
        }
        String resultJson = msg;
        JsonObject object = new JsonObject();
        // With an action, the payload becomes JSON, for example {"action":"close","msg":"ok"}, and
        // msg is left out when empty. Without an action, msg is sent as is, and a null msg becomes
        // an empty string.
        if (!TextUtils.isEmpty(action)) {
            object.addProperty("action", action);
            if (!TextUtils.isEmpty(msg)) {
                object.addProperty("msg", msg);
            }
            resultJson = object.toString();
        }

        String name = Constant.getUnityCallbackName();
        Log.i(TAG, "onUnityResult: callbackName= "+name+"  method= " + method + " action= " + action + " msg= " + msg + " resultJson= " + resultJson);
        UnityPlayer.UnitySendMessage(name, method, resultJson);
    }

    public Gson getGson() {
        // Built on the first call and reused after that.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    protected void initBase() {
        Log.i(TAG, "initBase: ");

        app = this;
        initUtilCode();
        initLog();

        ModuleLifecycleConfig.getInstance().initModuleAhead(this);

    }

    public void initSplash() {
        // onCreate never calls this, so the low-priority module setup runs only when a caller
        // invokes it.
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }

    public boolean isSplash() {
        return isSplash;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initBase();
    }
}
