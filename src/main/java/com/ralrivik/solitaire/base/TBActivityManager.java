/*
 * Single shared dispatcher that relays page lifecycle calls to every registered IPageListener, in
 * the order they were added, logging each call first. It implements IPageListener itself, so one
 * object can be handed wherever a single listener is expected. It also holds one login listener
 * that callers can set and read back.
 */
package com.ralrivik.solitaire.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.ralrivik.solitaire.listener.ILoginListener;
import com.ralrivik.solitaire.listener.IPageListener;

import java.util.ArrayList;

public class TBActivityManager implements IPageListener {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static TBActivityManager tbActivityManager = new TBActivityManager();
    private String TAG = "TBActivityManager";

    ArrayList<IPageListener> mList = new ArrayList<>();

    private ILoginListener iLoginListener;


    public static TBActivityManager getInstance() {
        return tbActivityManager;
    }

    /**
     * Duplicates are kept, so a listener added twice receives each call twice; remove takes out
     * only the first match.
     */
    public void addIPageListener(IPageListener iPageListener) {
        mList.add(iPageListener);
    }

    public void removeIPageListener(IPageListener iPageListener) {
        mList.remove(iPageListener);
    }

    @Override
    public void onCreated(Activity activity) {
        Log.i(TAG, "onCreated: "+activity);
        // Iterates with a for-each, so a listener that adds or removes listeners inside a callback
        // makes the iterator throw ConcurrentModificationException; the same holds for every
        // dispatch method below.
        for (IPageListener iPageListener : mList) {
            iPageListener.onCreated(activity);
        }
    }

    @Override
    public void addTestView(ViewGroup viewGroup) {
        Log.i(TAG, "addTestView: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.addTestView(viewGroup);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
        Log.i(TAG, "onSaveInstanceState: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onSaveInstanceState(saveInstanceState);
        }
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onPause();
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onDestroy();
        }
    }

    @Override
    public void onViewCreated(Activity activity) {
        Log.i(TAG, "onViewCreated: ");
        for (IPageListener iPageListener : mList) {
            iPageListener.onViewCreated(activity);
        }
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and passing null clears it.
     */
    public void setLoginListener(ILoginListener listener){
        iLoginListener = listener;
    }

    /**
     * Returns null until setLoginListener has been called.
     */
    public ILoginListener getLoginListener(){
        return iLoginListener;
    }
}
