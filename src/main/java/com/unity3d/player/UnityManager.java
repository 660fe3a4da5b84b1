/*
 * Gives static entry points that read fields of the current UserBean from ConfigManager. Each one
 * passes its value to BaseApp.onUnityResult under a fixed key string. login forwards to the
 * listener held by TBActivityManager. The shared instance is used only to look up that listener
 * and to run onGetId.
 */
package com.unity3d.player;

import android.text.TextUtils;
import android.util.Log;

import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.base.TBActivityManager;
import com.ralrivik.solitaire.listener.ILoginListener;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.ralrivik.solitaire.manager.bean.UserBean;

public class UnityManager {

    private static UnityManager unityManager = new UnityManager();
    private String TAG = "UnityManager";

    public static UnityManager getInstance() {
        return unityManager;
    }

    public static void login(boolean auto) {
        getInstance().getLoginListener().login(auto);
    }

    private ILoginListener getLoginListener() {
        return TBActivityManager.getInstance().getLoginListener();
    }

    public static void getEmail() {
        String email = ConfigManager.getInstant().getUserBean().getEmail();
        // Each key is fixed per method and does not always match the method name; getDeviceId, for
        // example, reports under "getUnityDeviceId".
        BaseApp.onUnityResult("getEmail",email);
    }

    public static void getDeviceId() {
        String deviceId = ConfigManager.getInstant().getUserBean().getUnityDeviceID();
        BaseApp.onUnityResult("getUnityDeviceId",deviceId);
    }

    public static void getMemberId() {
        String memberId = ConfigManager.getInstant().getUserBean().getMemberId();
        BaseApp.onUnityResult("getMemberId",memberId);
    }

    public static void getUserId() {
        String id = ConfigManager.getInstant().getUserBean().getUserId();
        BaseApp.onUnityResult("getUserId",id);
    }

    public static void getUserInfo() {
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        // The whole UserBean is sent as a single JSON string, made with the app's Gson instance.
        String userInfo = BaseApp.app.getGson().toJson(userBean);
        BaseApp.onUnityResult("getUserInfo",userInfo);
    }

    public static void onGetID() {
        // The email is tried first, and onGetId falls back when it is empty.
        String id = ConfigManager.getInstant().getUserBean().getEmail();
        getInstance().onGetId(id);
    }

    // Falls back to the user id when no email is set
    public void onGetId(String id) {
        // isEmpty is true for both null and ""; for example, an email of "" gets replaced by the
        // user id.
        if (TextUtils.isEmpty(id)) {
            try {
                id = ConfigManager.getInstant().getUserBean().getUserId();
                Log.i(TAG, "onGetId: " + id);
            } catch (Exception e) {
                // If the lookup throws, id keeps its empty value and is still sent below.
                e.printStackTrace();

            }
        }
        BaseApp.onUnityResult("GetIDFromJava",id);
    }
}
