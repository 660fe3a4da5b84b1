/*
 * Base for ad listeners that receives MAX revenue callbacks and passes the revenue of each paid
 * impression on to Adjust. It also gives subclasses a log line describing an ad.
 */
package com.mivenix.maxad;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * ad 统计
 */
abstract public class AbsAd implements MaxAdRevenueListener {
    protected String TAG = AbsAd.class.getSimpleName();

    /**
     * Logs the unit, network, placement and request latency. A null ad logs nothing.
     */
    protected void logAd(MaxAd ad) {
        if (ad != null) {
            Log.i(TAG, "logAd: "
                    + "adUnitId= " + ad.getAdUnitId()
                    + "  networkName= " + ad.getNetworkName()
                    + "  networkPlacement= " + ad.getNetworkPlacement()
                    + "  getRequestLatencyMillis= " + ad.getRequestLatencyMillis()
            );
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The source string tells Adjust which mediation SDK reported this revenue.
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adjustAdRevenue.setRevenue(ad.getRevenue(), "USD"); // 一次广告展示的总收益（以货币为单位），用于计算 adRevenue
        adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());// 广告来源，即广告网络的名称。
        adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());// 广告单元 ID
        adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());// 应用程序内的广告展示位置名称，即展示广告的地方
        // Each callback sends one Adjust revenue event built from this ad.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
