/*
 * Page lifecycle callbacks. AbsModuleInit gives every method an empty body, so each module
 * overrides only the page events it handles.
 */
package com.ralrivik.solitaire.listener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Page callbacks that TBActivityManager hands on to every module.
 */
public interface IPageListener {
    void onCreated(Activity activity);

    void addTestView(ViewGroup viewGroup);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onSaveInstanceState(Bundle saveInstanceState);

    void onPause();

    void onDestroy();

    void onViewCreated(Activity activity);
}
