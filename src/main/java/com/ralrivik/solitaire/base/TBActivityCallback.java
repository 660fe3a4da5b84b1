/*
 * Counts started activities across the app. When the app returns from the background to
 * MainActivity with IS_SHOW_RESUME_OPEN_AD set, it posts an open-ad event on the default EventBus.
 * BaseApp registers it through ActivityUtils at start-up. It can also check whether a home-screen
 * launcher process is in the foreground by matching the package names of all home activities
 * against running process names.
 */
package com.ralrivik.solitaire.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.tb.event.UnityActInitEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * mCount is the number of started activities: each start adds one, each stop takes one away.
 */
public class TBActivityCallback extends Utils.ActivityLifecycleCallbacks {
    private int mCount;

    private static final String TAG = "TBActivityCallback";
    /**
     * Resolves every activity that handles ACTION_MAIN with CATEGORY_HOME and returns their
     * package names, which may repeat if a package has several; when none resolve it returns null
     * rather than an empty list.
     */
    private List<String> getAllTheLauncher(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        List<String> names = null;
        if(resolveInfoList.size() != 0) names = new ArrayList<>();

        for (int i = 0; i < resolveInfoList.size(); i++) {
            ResolveInfo resolveInfo = resolveInfoList.get(i);
            names.add(resolveInfo.activityInfo.packageName);
        }
        return names;
    }

    public boolean isLauncherRunning(Context context){
        boolean b = false;

        List<String> names = getAllTheLauncher(context);

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();

        // A process name equals a package name only for that package's default process, so
        // launchers running under another process name are not matched. The break leaves just the
        // inner loop, and later processes are still scanned.
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (int i = 0; i < names.size(); i++) {
                    Log.i(TAG, "isLauncherRunning: name= "  + names.get(i) + " processName= " + info.processName);
                    if(names.get(i).equals(info.processName)){
                        b = true;
                        break;
                    }
                }
            }
        }
        return b;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);
        Log.i(TAG, "onActivityCreated: "+activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        // Paired with the increment in onActivityStarted, so the count returns to zero once every
        // started activity has stopped.
        mCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        Log.i(TAG, "onActivityStarted: "+ mCount);
        String localClassName = activity.getLocalClassName();
        // The previous activity stops only after this one starts, so mCount is 0 here only when
        // no other activity is started, as when the app comes back from the background.
        if(mCount==0 && Constant.IS_SHOW_RESUME_OPEN_AD && localClassName.contains("MainActivity")){
            // open ad shown on resumption
            EventBus.getDefault().post(new UnityActInitEvent(UnityActInitEvent.ACTION_SHOW_OPEN,true));
        }
        mCount++;
    }
}
