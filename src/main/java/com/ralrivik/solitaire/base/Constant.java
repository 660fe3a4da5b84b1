/*
 * Build-time flags for test and ad behaviour, plus the name of the Unity object that receives
 * callbacks.
 */
package com.ralrivik.solitaire.base;

import com.ralrivik.solitaire.manager.ConfigManager;

public class Constant {

    public final static boolean IS_TEST_AD_ID = false;
    public final static boolean IS_TEST_CLOSE_ALL_AD = false;

    /**
     * Not final, so it can change at run time; TBActivityCallback reads it on every activity
     * start.
     */
    public static boolean IS_SHOW_RESUME_OPEN_AD = false;

    public static boolean IS_CLOSE_FIREBASE_EVENT = false;

    public static boolean IS_CLOSE_ADJUST_EVENT = false;

    /**
     * 移除GMS包
     */
    public static boolean IS_CLOSE_GMS = false;

    /**
     * true为调试模式 不显示openAd类型的广告
     */
    public final static Boolean IS_TEST_NOT_SHOW_OPEN_AD = false;

    /**
     * 是否要测试 奖励广告触发
     */
    public final static boolean IS_TEST_REWARD_AD_SUCCESS = false;


    public static String getUnityCallbackName(){
        // The project config decides which of the two names is returned.
        if(ConfigManager.getInstant().getProjectBean().isFoodBall()){
            return "ADSDKMgr";
        }

        return "SDKMgr";
    }

}
