/*
 * Checks what GpPayment.StartPay answers to Unity's OnPayCallback, and which analytics events it
 * logs, for unpaid and paid purchases.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.unity3d.player.GpPayment;

import org.junit.Test;

import java.util.Arrays;

public class PurchaseTest extends AppTestBase {

    @Test
    public void startPayAnswersTheSkuOnlyWhenPaidAndLogsItsBuyEvent() throws Exception {
        start(1);
        GpPayment.StartPay("099ms");
        waitSeconds(0);
        // An unpaid attempt answers with an empty string and logs no purchase event.
        assertEquals(Arrays.asList(""), unity("OnPayCallback"));
        assertEquals(0, count("FirebaseAnalytics", "logEvent: Ralrivik099"));

        // This static switch on BillingClient makes the test purchases that follow come back paid.
        BillingClient.setTestPurchasesPaid(true);
        GpPayment.StartPay("099ms");
        waitSeconds(0);
        assertEquals(Arrays.asList("", "099ms"), unity("OnPayCallback"));
        assertEquals(1, count("FirebaseAnalytics", "logEvent: Ralrivik099 {orderID=order-1 (String), price=0.99 (Double)}"));
        assertEquals(1, count("FirebaseAnalytics", "logEvent: purchase {currency=USD (String), shipping=0.99 (Double)}"));
    }
}
