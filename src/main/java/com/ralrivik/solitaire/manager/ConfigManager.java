/*
 * Eagerly built singleton holding the user and project data. The ProjectBean is made from
 * BuildConfig.APPLICATION_ID when the class loads. The UserBean is built on the first getUserBean
 * call and then reused for the life of the process, so values set on it persist. BaseApp.app must
 * be set before that first call, because it supplies both the preferences and the content
 * resolver.
 */
package com.ralrivik.solitaire.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.blankj.utilcode.util.EncryptUtils;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.manager.bean.ProjectBean;
import com.ralrivik.solitaire.manager.bean.UserBean;
import com.symenia.game.BuildConfig;

import java.util.UUID;

/**
 * The app's user and project data.
 */
public class ConfigManager {
    private static final String KEY_USER_ID = "userId";
    private static ConfigManager configManager = new ConfigManager();
    private UserBean mUserBean;
    private ProjectBean mProjectBean = new ProjectBean(BuildConfig.APPLICATION_ID);

    public static ConfigManager getInstant() {
        return configManager;
    }

    /**
     * userId is made once and kept; unityDeviceID is what Unity reports as the device's unique
     * identifier on Android: the MD5 of ANDROID_ID.
     */
    public UserBean getUserBean() {
        if (mUserBean == null) {
            // A missing userId means a first run: a random UUID is made and stored, so later
            // launches read the same id back until the app's data is cleared.
            SharedPreferences sp = BaseApp.app.getSharedPreferences("config", Context.MODE_PRIVATE);
            String userId = sp.getString(KEY_USER_ID, null);
            if (userId == null) {
                userId = UUID.randomUUID().toString();
                // apply writes in the background; the id already in hand is used at once either
                // way.
                sp.edit().putString(KEY_USER_ID, userId).apply();
            }
            String androidId = Settings.Secure.getString(BaseApp.app.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The MD5 digest is lowercased before it goes into the bean.
            mUserBean = new UserBean(userId, EncryptUtils.encryptMD5ToString(androidId).toLowerCase());
        }
        return mUserBean;
    }

    public ProjectBean getProjectBean() {
        return mProjectBean;
    }
}
