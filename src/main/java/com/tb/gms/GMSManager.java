/*
 * Eagerly created singleton that gates Google service setup behind Constant.IS_CLOSE_GMS. init
 * must run before onCreated so that LoginGoogleV1 has an application; otherwise its silent sign-in
 * returns early.
 */
package com.tb.gms;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralrivik.solitaire.base.Constant;
import com.unity3d.player.Firebase;

public class GMSManager {
    private static GMSManager gmsManager = new GMSManager();
    /**
     * Starts true and is never reassigned in this class.
     */
    private boolean isUserV1 = true;

    public static GMSManager getInstance() {
        return gmsManager;
    }

    public void init(Application application) {
        // Firebase is initialized even when GMS is closed, because this runs before the check.
        Firebase.getInstance().initInfo(application);
        if (Constant.IS_CLOSE_GMS) {
            return;
        }
        PayGms.getInstance().initInfo(application);
        if (isUserV1) {
            LoginGoogleV1.getInstance().initInfo(application);
        }
    }

    public boolean isUserV1() {
        return isUserV1;
    }

    public void onActivityResult(int requestCode, Intent data) {
        if (Constant.IS_CLOSE_GMS) {
            return;
        }
        if (getInstance().isUserV1()) {
            LoginGoogleV1.getInstance().onActivityResult(requestCode, data);
        }
    }

    public void onCreated(Activity activity) {
        // Called before the IS_CLOSE_GMS check, so PayGms receives the activity in either case.
        PayGms.getInstance().onCreated(activity);
        if (Constant.IS_CLOSE_GMS) {
            return;
        }
        if (getInstance().isUserV1()) {
            LoginGoogleV1.getInstance().onCreated(activity);
        }
    }

}
