/*
 * Module hook that wires Google services into the app's lifecycle. onInitAhead registers this
 * object as page and login listener with TBActivityManager and initializes GMSManager, and later
 * callbacks forward activity creation and activity results to GMSManager. Once views exist, the
 * Unity device id is attached to Firebase under the key DeviceId. login is routed to LoginGoogleV1
 * only while GMSManager reports the V1 flow.
 */
package com.tb.gms;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralrivik.solitaire.base.TBActivityManager;
import com.ralrivik.solitaire.listener.ILoginListener;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.ralrivik.solitaire.module.AbsModuleInit;
import com.tb.gms.test.TestViewGMS;
import com.unity3d.player.Firebase;

public class BaseModuleInit extends AbsModuleInit implements ILoginListener {

    @Override
    public void addTestView(ViewGroup viewGroup) {
        super.addTestView(viewGroup);
        if (viewGroup != null) {
            viewGroup.addView(new TestViewGMS(viewGroup.getContext()).getRootView());
        }
    }

    @Override
    public void login(boolean auto) {
        if (GMSManager.getInstance().isUserV1()) {
            // The auto flag becomes LoginGoogleV1's silence argument: true tries a silent sign-in
            // without the interactive fallback, and false opens the sign-in screen.
            LoginGoogleV1.getInstance().login(auto);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not passed on; GMSManager dispatches on requestCode alone.
        GMSManager.getInstance().onActivityResult(requestCode, data);
    }

    @Override
    public void onCreated(Activity activity) {
        super.onCreated(activity);
        GMSManager.getInstance().onCreated(activity);
    }

    @Override
    public boolean onInitAhead(Application application) {
        TBActivityManager.getInstance().addIPageListener(this);
        TBActivityManager.getInstance().setLoginListener(this);
        GMSManager.getInstance().init(application);
        return false;
    }

    @Override
    public void onViewCreated(Activity activity) {
        super.onViewCreated(activity);
        // Tag Firebase data with the Unity device id
        Firebase.getInstance().addKey("DeviceId", ConfigManager.getInstant().getUserBean().getUnityDeviceID());
    }

}
