/*
 * Process-wide singleton that runs the module init stages. initModuleAhead rebuilds the list in
 * the order ad module, GMS module, Adjust module, and runs each onInitAhead in that order.
 * initModuleLow runs onInitLow on those same instances, so it must come after initModuleAhead or
 * it finds the list empty.
 */
package com.ralrivik.solitaire.module;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the modules: ads, GMS and Adjust.
 */
public class ModuleLifecycleConfig {
    private static final String TAG = "ModuleLifecycleConfig";
    private static ModuleLifecycleConfig moduleLifecycleConfig = new ModuleLifecycleConfig();
    private List<AbsModuleInit> mModules = new ArrayList<>();

    public static ModuleLifecycleConfig getInstance() {
        return moduleLifecycleConfig;
    }

    public void initModuleAhead(Application application) {
        Log.i(TAG, "initModuleAhead: ");
        // Clearing first means a repeated call makes fresh module instances instead of adding a
        // second set.
        mModules.clear();
        mModules.add(new com.mivenix.maxad.BaseModuleInit());
        mModules.add(new com.tb.gms.BaseModuleInit());
        mModules.add(new com.ralrivik.adjust.BaseModuleInit());
        // Return values are ignored, so every module gets its call whatever the others return.
        for (AbsModuleInit module : mModules) {
            module.onInitAhead(application);
        }
    }

    public void initModuleLow(Application application) {
        Log.i(TAG, "initModuleLow: ");
        for (AbsModuleInit module : mModules) {
            module.onInitLow(application);
        }
    }
}
