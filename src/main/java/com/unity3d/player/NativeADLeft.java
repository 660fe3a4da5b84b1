/*
 * Provides static entry points that use a NativeADRight. onCreated builds a new NativeADRight,
 * separate from its singleton, for the given activity and container. ShowAD and DestroyAD forward
 * to that instance and do nothing until onCreated has run.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;

public class NativeADLeft {
    private static String TAG = "NativeADLeft";
    private static NativeADRight nativeADRight;

    public static void ShowAD() {
        LogUtils.d(TAG, "=====ShowAD=========");
        if (nativeADRight != null) {
            nativeADRight.showAd();
        }
    }

    public static void DestroyAD() {
        if (nativeADRight != null) {
            nativeADRight.destroyAd();
        }
    }

    public static void onCreated(Activity mActivity, ViewGroup nativeAdContainerView) {
        nativeADRight = new NativeADRight();
        nativeADRight.onCreated(mActivity, nativeAdContainerView);
    }
}
