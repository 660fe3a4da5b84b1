/*
 * Holds one static login log listener; each setListener call replaces the previous one.
 */
package com.ralrivik.solitaire.util;

public class TBLoginUtil {
    private static OnLoginListener mListener;

    public static void setListener(OnLoginListener listener) {
        mListener = listener;
    }

    public interface OnLoginListener {
        void onLog(String tag, String msg);
    }
}
