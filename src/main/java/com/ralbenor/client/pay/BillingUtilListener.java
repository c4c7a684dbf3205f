/*
 * Callbacks that GoogleBillingUtil makes on the front screen's listener for setup, purchase,
 * history and consume events.
 */
package com.ralbenor.client.pay;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Results of GoogleBillingUtil, given to the listener added last (the screen in front).
 */
public interface BillingUtilListener {
    /**
     * Called after every connection attempt with its BillingResponseCode, whether or not setup
     * succeeded.
     */
    void onBillingSetupFinished(int responseCode);

    /**
     * The next GoogleBillingUtil call that needs billing starts a new connection.
     */
    void onBillingServiceDisconnected();

    /** Purchases just made; each is verified by the listener. */
    void onPurchaseSuccessFinish(List<Purchase> purchases);

    /** A purchase made earlier whose verification did not succeed, given again for verification. */
    void onPurchaseHistorySuccessFinish(Purchase purchase);

    /** A purchase flow that ended without a purchase: a BillingResponseCode, or -1 for an unknown product. */
    void onPurchaseFailClose(int responseCode, @Nullable List<Purchase> purchases);

    /** Billing could not be reached. */
    void onPurchaseError();

    /**
     * Result of consuming the purchase with this token, or of acknowledging it when it is a
     * subscription.
     */
    void onConsumeResult(int responseCode, String token);
}
