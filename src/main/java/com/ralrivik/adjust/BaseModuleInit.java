/*
 * Adjust module: when its ahead stage runs, it registers itself with TBActivityManager for page
 * callbacks and then initialises AdjustAnalytics with the application. The low stage keeps the
 * base no-op.
 */
package com.ralrivik.adjust;

import android.app.Application;

import com.ralrivik.solitaire.base.TBActivityManager;
import com.ralrivik.solitaire.module.AbsModuleInit;
import com.unity3d.player.AdjustAnalytics;

//Adjust 统计模块
public class BaseModuleInit extends AbsModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        TBActivityManager.getInstance().addIPageListener(this);
        AdjustAnalytics.getInstance().initInfo(application);
        return false;
    }
}
