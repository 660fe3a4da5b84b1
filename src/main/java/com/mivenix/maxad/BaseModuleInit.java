/*
 * Plugs the ad code into the app's module lifecycle. Early init starts MaxAD and registers this
 * module with the activity manager. Each created activity is handed to MaxAD so ads can be
 * attached to it. Pause and resume stop and restart the native banner's auto refresh, and destroy
 * is forwarded to MaxAD.
 */
package com.mivenix.maxad;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.ralrivik.solitaire.base.TBActivityManager;
import com.ralrivik.solitaire.module.AbsModuleInit;
import com.unity3d.player.NativeADBanner;

//广告模块
public class BaseModuleInit extends AbsModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        MaxAD.getInstance().init(application);
        TBActivityManager.getInstance().addIPageListener(this);
        return false;
    }

    @Override
    public void onViewCreated(Activity activity) {
        super.onViewCreated(activity);
        MaxAD.getInstance().onViewCreated(activity);
    }

    //调试应用广告
    @Override
    public void addTestView(ViewGroup viewGroup) {
        super.addTestView(viewGroup);
        // A null container is ignored. Otherwise a TestViewAd with banner show and destroy buttons
        // is appended.
        if (viewGroup != null) {
            viewGroup.addView(new TestViewAd(viewGroup.getContext()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MaxAD.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto refresh stops here and starts again in onResume, so the banner does not refresh
        // while the page is paused.
        NativeADBanner.getInstance().stopAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeADBanner.getInstance().startAutoRefresh();
    }
}
