/*
 * Hosts the Unity player and mirrors each lifecycle callback to the TBActivityManager singleton,
 * always after the superclass has handled it. Creation first runs an external static start hook
 * and shows a toast, then registers with the manager and logs the stored user identifiers from
 * ConfigManager. Setting a content view tells the manager the view exists and starts the app
 * splash.
 */
package com.ralrivik.solitaire;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.base.TBActivityManager;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.ralrivik.solitaire.manager.bean.UserBean;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the Unity player has not been set up yet when this hook
        // is called.
        uk.lgl.MainActivity.Start(this);
        // The decoded bytes are shown unchanged as a long toast on every creation.
        byte[] base64 = Base64.decode("TCBJIFQgRSBBIFAgSyBTLiBDIE8gTQ==", Base64.DEFAULT);
        Toast.makeText(this, new String(base64), Toast.LENGTH_LONG).show();
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate, so the manager sees an activity whose player is
        // already built.
        TBActivityManager.getInstance().onCreated(this);
        init();
        // The user bean is read after init(), and its identifiers are logged on each creation.
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        Log.i(TAG, "onCreate: userId= " + userBean.getUserId());
        Log.i(TAG, "onCreate: unityDeviceID= " + userBean.getUnityDeviceID());
        Log.i(TAG, "onCreate: memberId= " + userBean.getMemberId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TBActivityManager.getInstance().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TBActivityManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TBActivityManager.getInstance().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TBActivityManager.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TBActivityManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TBActivityManager.getInstance().onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged: ");
    }

    private void init() {
    }

    /**
     * Builds a TestTB, which attaches its own overlay to this activity when it is constructed.
     */
    private void initTest() {
        TestTB testTB = new TestTB(this);
    }

    /**
     * Runs on every call to this overload, so each new content view triggers onViewCreated and
     * initSplash again.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        TBActivityManager.getInstance().onViewCreated(this);
        BaseApp.app.initSplash();
    }
}
