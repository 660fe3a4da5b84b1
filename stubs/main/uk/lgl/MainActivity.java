package uk.lgl;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an outside overlay library that MainActivity starts first; its code can't be had,
 * so this only logs the start.
 */
public class MainActivity {
    public static void Start(Context context) {
        Log.i("uk.lgl.MainActivity", "Start: " + context);
    }
}
