/*
 * A singleton that wraps the Play Billing client to sell one in-app product at a time and report
 * the result to the game layer. checkSku stores the requested SKU id, connects if needed, queries
 * its details and launches the purchase screen. The purchases-updated listener consumes each
 * bought item, and a successful consume sends an analytics event and then passes the SKU id to
 * OnPayCallback; cancels and failures pass an empty string. initInfo must run first, and onCreated
 * must supply an activity before a purchase can launch. After a successful setup with no SKU
 * pending, unconsumed purchases are restored.
 */
package com.tb.gms;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonObject;
import com.ralrivik.solitaire.base.BaseApp;
import com.ralrivik.solitaire.base.Constant;
import com.tb.bean.BuyEventBean;
import com.tb.helper.BuyEventHelper;
import com.unity3d.player.Firebase;

import java.util.ArrayList;
import java.util.List;

public class PayGms {
    private static final String TAG = "PayGms";
    /**
     * Created eagerly, so every caller of getInstance shares the client, activity and pending SKU
     * below.
     */
    private static PayGms payGms = new PayGms();
    BillingClient billingClient;
    /**
     * Holds the SKU of the purchase in progress. checkSku sets it, the shared setup listener reads
     * it to choose between re-running checkSku and restoring purchases, onBuySuccess uses it as a
     * fallback id, and it is cleared after a successful consume.
     */
    private String checkSkuId;
    private Application application;
    private Activity activity;

    public static PayGms getInstance() {
        return payGms;
    }

    public void initInfo(Application application) {
        // Must be set before any billing call, because initBillingClient builds nothing while
        // application is null and every other path then returns early.
        this.application = application;
        initBillingClient();
    }

    public void onCreated(Activity activity) {
        // buyIt hands this activity to launchBillingFlow and returns silently while it is null.
        this.activity = activity;
        Log.i(TAG, "onCreated: ");
    }


    /**
     * 链接谷歌支付
     */
    private boolean connectGooglePay() {
        Log.i(TAG, "connectGooglePay: ");
        // A connection started here reports to the shared mListener, which then runs checkSku or
        // queryPurchases.
        return connectGooglePay(mListener);
    }

    /**
     * 链接谷歌支付
     * return true 已链接 false 正在链接
     */
    private boolean connectGooglePay(BillingClientStateListener listener) {
        // Builds the client lazily. False means either no client could be built or a connection
        // was just started, so a caller that gets false must rely on the listener to continue.
        if (billingClient == null) {
            Log.i(TAG, "connectGooglePay: " + "null");
            initBillingClient();
        }
        if (billingClient == null) return false;
        boolean isLink = billingClient.isReady();
        Log.i(TAG, "connectGooglePay: isReady= " + isLink);
        if (listener == null) {
            listener = mListener;
        }
        // startConnection is asynchronous; the outcome arrives in listener.onBillingSetupFinished,
        // not in this return value.
        if (!isLink) billingClient.startConnection(listener);
        return isLink;
    }

    /**
     * 发送购买请求
     */
    private void buyIt(SkuDetails skuDetails) {
        Log.i(TAG, "buyIt: ");
        if (billingClient == null) {
            initBillingClient();
        }
        if (activity == null) return;
        if (billingClient == null) return;
        // skuDetails comes from querySkuDetailsAsync. The purchase outcome arrives later in the
        // listener set in initBillingClient, not here.
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails);
        BillingFlowParams billingFlowParams = builder.build();
        // Launch the billing flow
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        int responseCode = billingResult.getResponseCode();
        // OK here only means the purchase screen opened; payment is not finished yet.
        if (isResponseOk(responseCode)) {
            Log.i(TAG, "buyIt: start Pay");
        } else {
            Log.e(TAG, "购买商品失败" + "    code = " + responseCode + "    msg = " + billingResult.getDebugMessage());
        }
    }

    /**
     * 初始化谷歌支付
     */
    private void initBillingClient() {
        Log.i(TAG, "initBillingClient: ");
        if (application == null) return;
        // Each call assigns a new client to the shared field.
        billingClient = BillingClient
                .newBuilder(application)
                .setListener((billingResult, list) -> {
                    int responseCode = billingResult.getResponseCode();
                    Log.d(TAG, "call onPurchasesUpdated responseCode= " + responseCode);
                    if (isResponseOk(responseCode)) {
                        if (list != null) {
                            for (Purchase purchase : list) {
                                consumePurchase(purchase);
                            }
                        }
                    } else if (isPayCancel(responseCode)) {
                        BaseApp.onUnityResult("OnPayCallback", "");
                    } else {
                        BaseApp.onUnityResult("OnPayCallback", "");
                    }
                })
                .enablePendingPurchases()
                .build();
    }

    private boolean isPayCancel(int responseCode) {
        return responseCode == BillingClient.BillingResponseCode.USER_CANCELED;
    }

    /**
     * 消耗已购买的商品。
     * 消耗失败时给unity返回空的充值结果，成功后发送购买成功。
     *
     * @param purchase bill
     */
    private void consumePurchase(Purchase purchase) {
        Log.i(TAG, "consumePurchase: ");
        if (billingClient == null) return;
        connectGooglePay();
        // Pending or unspecified purchases stop here, and no callback reaches the game.
        if (!isPurchased(purchase)) return;
        // 消耗成功后发送奖励
        Log.d(TAG, "消耗商品：\n商品id：" + purchase.getSkus() + "\n商品OrderId：" + purchase.getOrderId() + "\ntoken:" + purchase.getPurchaseToken());
        if (purchase.getAccountIdentifiers() != null) {
            Log.d(TAG, "消耗商品：" + purchase.getAccountIdentifiers().getObfuscatedAccountId());
        }
        // Consume the purchase async
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // Captures the purchase so that onBuySuccess can read its SKUs and order id after the
        // asynchronous consume; any non-OK consume result sends an empty string instead.
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            if (isResponseOk(billingResult.getResponseCode())) {
                onBuySuccess(purchase, purchaseToken);
            } else {
                BaseApp.onUnityResult("OnPayCallback", "");
            }
        };
        // Consuming lets the same product be bought again, so every in-app SKU that passes through
        // here is treated as consumable.
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * 判断是否已购买
     *
     * @param purchase bill
     * @return is buy well
     */
    private boolean isPurchased(Purchase purchase) {
        if (purchase == null) return false;
        int state = purchase.getPurchaseState();
        Log.i(TAG, "isPurchased: " + state);
        return state == Purchase.PurchaseState.PURCHASED;
    }

    private boolean isResponseOk(int responseCode) {
        Log.i(TAG, "isResponseOk: " + responseCode);
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    //---------------------------callback-------------------------------//

    /**
     * 商品消耗成功（购买成功）
     */
    private void onBuySuccess(Purchase purchase, String purchaseToken) {
        Log.i(TAG, "onBuySuccess: " + checkSkuId + " purchaseToken= " + purchaseToken);
        // Only the first SKU of the purchase is used. A purchase listing "199ms" yields "199ms",
        // and an empty first id falls back to checkSkuId.
        String skuId = purchase.getSkus().get(0);
        if (TextUtils.isEmpty(skuId)) {
            skuId = checkSkuId;
        }
        String orderId = purchase.getOrderId();
        Log.i(TAG, "onBuySuccess: code =" + skuId + "  orderId= " + orderId);
        // Analytics go out before the game is told. checkSkuId is cleared last, so a later setup
        // callback restores purchases instead of starting another buy.
        sendBuyEvent(skuId, orderId);
        BaseApp.onUnityResult("OnPayCallback", skuId);
        checkSkuId = null;
    }

    private void sendBuyEvent(String code, String orderId) {
        if (TextUtils.isEmpty(code)) return;
        // 返回支付id， 发送事件
        BuyEventBean bean = BuyEventHelper.getInstance().getEventBean(code);
        if (bean != null) {
            double price = bean.getFirebasePrice();
            bean.getAdjustEvent();
            // With "199ms" mapped to 1.99 and order "A1", the payload is
            // {"price":1.99,"orderID":"A1"}.
            Firebase.SendEventJson(bean.getFirebaseEvent(), getJson(price, orderId));
            Firebase.BuyEvent(price);
        }
    }

    private String getJson(double price, String orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("price", price);
        jsonObject.addProperty("orderID", orderId);
        return jsonObject.toString();
    }

    /**
     * 断开后重新连接
     */
    private void onDisConnect() {
        // Reconnects through mListener, which re-runs checkSku while checkSkuId is still set.
        connectGooglePay();
    }

    private void onFail(String msg) {
        Log.i(TAG, "onFail: " + msg);
    }

    private void onPayFail(String msg) {
        Log.i(TAG, "onPayFail: " + msg);
    }

    //---------------------------end callback-------------------------------//

    //---------------------------api-------------------------------//

    public void checkSku(final String skuId) {
        // With the flag set the call does nothing, and no OnPayCallback reaches the game.
        if (Constant.IS_CLOSE_GMS) {
            return;
        }
        Log.i(TAG, "checkSku: id= " + skuId);
        // Stored before connecting because the setup listeners read it once the connection is
        // ready.
        checkSkuId = skuId;
        if (billingClient == null) {
            initBillingClient();
        }
        // When the client is already ready, the query runs at once; otherwise this one-off
        // listener runs it after setup succeeds.
        if (connectGooglePay(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                onDisConnect();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (isResponseOk(billingResult.getResponseCode())) {
                    querySkuId(checkSkuId);
                } else {
                    onPayFail(billingResult.getDebugMessage());
                }
            }
        })) {
            querySkuId(checkSkuId);
        }
    }

    //---------------------------end api-------------------------------//

    //---------------------------查询与购买---------------------------//
    BillingClientStateListener mListener = new BillingClientStateListener() {
        @Override
        public void onBillingServiceDisconnected() {
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Shared setup listener. With no SKU pending it restores unconsumed purchases;
            // otherwise it restarts checkSku, which finds the client ready and queries the SKU
            // directly.
            int responseCode = billingResult.getResponseCode();
            Log.i(TAG, "onBillingSetupFinished: my code= " + responseCode);
            if (isResponseOk(responseCode)) {
                if (TextUtils.isEmpty(checkSkuId)) {
                    queryPurchases();
                } else {
                    checkSku(checkSkuId);
                }
            } else {
                onFail(billingResult.getDebugMessage());
            }
        }
    };

    private void querySkuId(String skuId) {
        if (billingClient == null) return;
        Log.i(TAG, "querySkuId: skuId=" + skuId);
        // A one-id list. buyIt runs for each details object returned, so an id the store does not
        // know yields an empty list and no callback to the game.
        List<String> skuList = new ArrayList<>();
        skuList.add(skuId);
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder()
                        .setSkusList(skuList)
                        .setType(BillingClient.SkuType.INAPP);
        SkuDetailsResponseListener listener =
                (billingResult, skuDetailsList) -> {
                    int responseCode = billingResult.getResponseCode();
                    Log.i(TAG, "querySkuId: code= " + responseCode + "    msg = " + billingResult.getDebugMessage());
                    if (isResponseOk(responseCode)) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                buyIt(skuDetails);
                            }
                        }
                    }
                };
        billingClient.querySkuDetailsAsync(params.build(), listener);
    }

    /**
     * Bound to the looper of the thread that built the singleton, so the retries posted below run
     * on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private Runnable mQPRunnable = () -> queryPurchases();

    private void queryPurchases() {
        Log.i(TAG, "queryPurchases: ");
        if (billingClient == null) return;
        connectGooglePay();
        if (billingClient == null) return;
        if (!billingClient.isReady()) {
            Log.i(TAG, "queryPurchases: BillingClient is not ready");
            // Removing the pending retry first keeps at most one queued, so it retries every 1000
            // ms until the client is ready.
            mHandler.removeCallbacks(mQPRunnable);
            mHandler.postDelayed(mQPRunnable, 1000);
            return;
        }
        // Each returned purchase goes through consumePurchase, so purchased items that are still
        // unconsumed get consumed and reported to the game here.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, results) -> {
            Log.i(TAG, "processPurchases: " + results.size() + " purchase(s)");
            for (int i = 0; i < results.size(); i++) {
                Purchase purchase = results.get(i);
                consumePurchase(purchase);
            }
        });
    }

    //---------------------------查询与购买---------------------------//
}
