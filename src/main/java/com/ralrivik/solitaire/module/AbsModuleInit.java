/*
 * Base for app modules: two init hooks plus empty IPageListener bodies that subclasses override as
 * needed. ModuleLifecycleConfig calls onInitAhead on each module and then onInitLow on the same
 * instances. Both hooks return false here, and the caller ignores the result.
 */
package com.ralrivik.solitaire.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ralrivik.solitaire.listener.IPageListener;

/**
 * 模块基类: empty page callbacks, which the modules override as they need.
 */
public abstract class AbsModuleInit implements IPageListener {

    /**
     * Run once per module by each initModuleAhead call, in the order the modules are listed.
     */
    public boolean onInitAhead(Application application) {
        return false;
    }

    /**
     * Run by initModuleLow on the instances made by the last initModuleAhead.
     */
    public boolean onInitLow(Application application) {
        return false;
    }

    @Override
    public void onCreated(Activity activity) {
    }

    @Override
    public void addTestView(ViewGroup viewGroup) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onViewCreated(Activity activity) {
    }
}
