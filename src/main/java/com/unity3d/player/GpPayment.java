/*
 * Static entry points that pass a purchase, a leaderboard request or a high score to the GMS
 * helper classes. Each one logs first and does nothing when Constant.IS_CLOSE_GMS is set.
 */
package com.unity3d.player;

import android.util.Log;

import com.ralrivik.solitaire.base.Constant;
import com.tb.gms.GMSManager;
import com.tb.gms.LoginGoogleV1;
import com.tb.gms.PayGms;

public class GpPayment {
    private static GpPayment gpPayment = new GpPayment();
    private static String TAG = "GpPayment";

    public static void StartPay(String sku) {
        Log.i(TAG, "StartPay: " + sku);
        if (Constant.IS_CLOSE_GMS) return;

        PayGms.getInstance().checkSku(sku);
    }

    public static GpPayment getInstance() {
        return gpPayment;
    }

    public static void showLeaderboard() {
        Log.i(TAG, "showLeaderboard: ");
        if (Constant.IS_CLOSE_GMS) return;

        // The leaderboard and score calls go through only when GMSManager reports a V1 user, and
        // are skipped otherwise.
        if (GMSManager.getInstance().isUserV1()) {
            LoginGoogleV1.getInstance().showLeader();
        }
    }

    public static void submitScore(long highScore) {
        Log.i(TAG, "submitScore: " + highScore);
        if (Constant.IS_CLOSE_GMS) return;

        if (GMSManager.getInstance().isUserV1()) {
            LoginGoogleV1.getInstance().submitScore(highScore);
        }
    }
}
