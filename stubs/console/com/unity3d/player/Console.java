/*
 * Plays the part of the game's C# scripts under Robolectric rather than a Unity player: each line
 * of standard input is one static call, field set, wait, lifecycle step or activity result.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.ralrivik.solitaire.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Part of the Unity engine's stand-in: a console that plays the game scripts' part. It runs the
 * app under Robolectric and reads one call a line from standard input (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Console {
    /** Packages whose classes a fully qualified name may reach, as AndroidJavaClass can. */
    private static final String[] OWN_PACKAGES = {"com.unity3d.player.", "com.ralrivik.", "com.mivenix.",
            "com.tb.", "com.tbgame.", "com.symenia.game."};

    private ActivityController<MainActivity> controller;
    private IntentForResult lastForResult;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String androidId = System.getProperty("android.id");
        if (androidId == null) {
            androidId = String.format("%016x", new Random().nextLong());
        }
        System.out.println("ANDROID_ID " + androidId);
        controller = start(androidId);
        afterLine();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                run(line);
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                System.out.println("error: " + cause);
            }
            afterLine();
        }
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the app as the device would, in a test with a lazy application: ANDROID_ID, the
     * Application, the manifest's content providers (Robolectric leaves them out), MainActivity.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> start(String androidId) throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, androidId);
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void run(String line) throws Exception {
        String[] words = line.split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("\"\"")) args[i] = "";
        }
        switch (words[0]) {
            case "wait":
                ShadowLooper.idleMainLooper(Long.parseLong(args[0]), TimeUnit.SECONDS);
                return;
            case "background":
                controller.pause().stop();
                return;
            case "foreground":
                controller.restart().resume();
                return;
            case "result":
                answer(args);
                return;
            case "set":
                int dot = args[0].lastIndexOf('.');
                Field field = ownClass(args[0].substring(0, dot)).getField(args[0].substring(dot + 1));
                field.set(null, convert(args[1], field.getType()));
                System.out.println(args[0] + " = " + field.get(null));
                return;
            default:
                call(words[0], args);
        }
    }

    private void call(String target, String[] args) throws Exception {
        int dot = target.lastIndexOf('.');
        if (dot < 0) throw new IllegalArgumentException("Class.method expected");
        String className = target.substring(0, dot);
        // A bare class name is taken from com.unity3d.player, and ownClass refuses Console itself
        // and any class outside OWN_PACKAGES, while AndroidJavaClass can load any class on the
        // classpath.
        Class<?> cls = ownClass(className.contains(".") ? className : "com.unity3d.player." + className);
        // The first public static method with this name and argument count is used; getMethods has
        // no fixed order, so overloads with the same count are not told apart by argument type as
        // AndroidJavaClass call signatures are.
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(target.substring(dot + 1)) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = convert(args[i], method.getParameterTypes()[i]);
                }
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) System.out.println("returned " + result);
                return;
            }
        }
        throw new NoSuchMethodException(target + " with " + args.length + " argument(s)");
    }

    private Class<?> ownClass(String name) throws ClassNotFoundException {
        for (String prefix : OWN_PACKAGES) {
            if (name.startsWith(prefix) && !name.equals(Console.class.getName())) return Class.forName(name);
        }
        throw new ClassNotFoundException(name + " is not in the project's own packages");
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(value);
        if (type == long.class || type == Long.class) return Long.parseLong(value);
        if (type == double.class || type == Double.class) return Double.parseDouble(value);
        if (type == float.class || type == Float.class) return Float.parseFloat(value);
        // Arguments arrive as text, so any value other than true, in any letter case, becomes
        // false, where a Unity script passes a real bool.
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(value);
        return value;
    }

    /** Answers the last activity started for a result: RESULT_OK with the extras, or cancelled. */
    private void answer(String[] pairs) {
        if (lastForResult == null) throw new IllegalStateException("no activity is waiting for a result");
        Intent data = new Intent();
        for (String pair : pairs) {
            String[] keyValue = pair.split("=", 2);
            data.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        int resultCode = pairs.length == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        shadowOf(controller.get()).receiveResult(lastForResult.intent, resultCode, pairs.length == 0 ? null : data);
        lastForResult = null;
    }

    /** Runs what is due now and prints each screen that the app opened. */
    private void afterLine() {
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started;
        while ((started = shadowOf(controller.get()).getNextStartedActivityForResult()) != null) {
            lastForResult = started;
            Intent intent = started.intent;
            Bundle extras = intent.getExtras();
            StringBuilder text = new StringBuilder("screen opened: ").append(intent.getComponent() != null
                    ? intent.getComponent().getClassName() : intent.getAction());
            if (extras != null) {
                for (String key : extras.keySet()) text.append(' ').append(key).append('=').append(extras.get(key));
            }
            System.out.println(text);
        }
    }
}
