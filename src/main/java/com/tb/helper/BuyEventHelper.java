/*
 * Maps store product ids to analytics event data for one project, chosen from the config when the
 * singleton is created. PayGms looks up the bought SKU here to get a price and an event name for
 * its purchase event. Each project has its own fixed table, and getEventBean is a plain map lookup
 * that returns null for a missing, null or empty id.
 */
package com.tb.helper;

import android.text.TextUtils;

import com.ralrivik.solitaire.manager.ConfigManager;
import com.tb.bean.BuyEventBean;

import java.util.HashMap;

public class BuyEventHelper {
    /**
     * Created during class initialization, so ConfigManager must already hold the project config
     * when getInstance is first called.
     */
    private static BuyEventHelper buyEventHelper = new BuyEventHelper();
    private HashMap<String, BuyEventBean> hashMap = new HashMap<>();

    public BuyEventHelper() {
        initHashMap();
    }

    public static BuyEventHelper getInstance() {
        return buyEventHelper;
    }

    private void initHashMap() {
        // The checks run in order, and only the first matching project fills the map. If none
        // matches, the map stays empty and every lookup returns null.
        if (ConfigManager.getInstant().getProjectBean().isRalrivik()) {
            initRalrivik();
        } else if (ConfigManager.getInstant().getProjectBean().isPushGold()) {
            initPushGold();
        } else if (ConfigManager.getInstant().getProjectBean().isFoodBall()) {
            initFootball();
        }
    }


    /**
     * 初始化巫师
     */
    private void initRalrivik() {
        // Keys must equal the SKU ids that purchases return, and the lookup is exact, so "099ms"
        // matches but "099MS" does not.
        hashMap.put("099ms", new BuyEventBean("vtyp62", 0.99, "Ralrivik099"));
        hashMap.put("199ms", new BuyEventBean("cucz8x", 1.99, "Ralrivik199"));
        hashMap.put("399ms", new BuyEventBean("jz3kzz", 3.99, "Ralrivik399"));
        hashMap.put("699ms", new BuyEventBean("azghcw", 6.99, "Ralrivik699"));
        hashMap.put("799ms", new BuyEventBean("jfqkkp", 7.99, "Ralrivik799"));
        hashMap.put("900ms", new BuyEventBean("raz6nv", 9.99, "Ralrivik900"));
        hashMap.put("999ms", new BuyEventBean("wpq9cu", 9.99, "Ralrivik999"));
        hashMap.put("noads", new BuyEventBean("53ru8o", 1.99, "RalrivikNoAds"));
    }

    /**
     * 初始化推金
     */
    private void initPushGold() {
        hashMap.put("256", new BuyEventBean("7f9n4l", 1.66, "PushGold256"));
        hashMap.put("512", new BuyEventBean("jnyaq0", 2.88, "PushGold512"));
        hashMap.put("1024", new BuyEventBean("vzwpap", 5.66, "PushGold1024"));
        hashMap.put("2048", new BuyEventBean("mq8pmw", 9.99, "PushGold2048"));
    }

    /**
     * 初始化足球
     */
    private void initFootball() {
        hashMap.put("1001", new BuyEventBean("pkt13h", 0.99, "Football1001"));
        hashMap.put("1002", new BuyEventBean("fchtin", 2.99, "Football1002"));
        // Keys and event names need not share numbers: key "2001" maps to the event named
        // "Football1003".
        hashMap.put("2001", new BuyEventBean("bkqy8u", 0.99, "Football1003"));
        hashMap.put("2002", new BuyEventBean("q75ey2", 0.99, "Football1004"));
        hashMap.put("2003", new BuyEventBean("rsndyj", 1.99, "Football1005"));
    }

    /**
     * 获取购买信息
     *
     * @param code code
     * @return 购买事件信息，没有时为 null
     */
    public BuyEventBean getEventBean(String code) {
        // A null or empty code returns null without touching the map, so sendBuyEvent sends no
        // event for it.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return hashMap.get(code);
    }
}
