/*
 * Inflates a test layout and wires three buttons for manual checks: a Java exception thrown on
 * tap, an OnThrowExceptionFromJava message to the game, and a Google login.
 */
package com.tb.gms.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrivik.solitaire.base.BaseApp;
import com.tb.gms.LoginGoogleV1;
import com.tbgame.gms.R;

public class TestViewGMS {
    private View mRootView;

    public TestViewGMS(Context context) {
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so a caller must attach getRootView to a container to show
        // it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_test_gms, null);
        initView();
    }

    private void initView() {
        if (mRootView == null) return;
        mRootView.findViewById(R.id.btn).setOnClickListener(v -> {
            // Throws on the UI thread when tapped and crashes the app unless a global handler
            // catches it.
            throw new NullPointerException("测试异常");
        });
        mRootView.findViewById(R.id.btn_1).setOnClickListener(v -> {
            BaseApp.onUnityResult("OnThrowExceptionFromJava", null);
        });

        mRootView.findViewById(R.id.btn_2).setOnClickListener(v -> {
            LoginGoogleV1.getInstance().login(false);
        });
    }

    public View getRootView() {
        return mRootView;
    }
}
