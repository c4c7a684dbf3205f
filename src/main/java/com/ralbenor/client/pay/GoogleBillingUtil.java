/*
 * Wraps one BillingClient: every operation goes through connect, which runs the work at once when
 * billing is ready or else after a successful setup. purchaseInApp finds the product details,
 * keeps the PayInfo under the product id and launches the flow. onPurchasesUpdated then stores
 * each new purchase, hands it to the front listener for verification, and consumes or acknowledges
 * it. queryPurchasesHistory replays the purchases Play still holds, along with the stored orders
 * whose verification failed.
 */
package com.ralbenor.client.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralbenor.client.App;
import com.ralbenor.client.AppUser;
import com.ralbenor.client.R;
import com.ralbenor.client.config.MMKVConst;
import com.ralbenor.client.data.DBManager;
import com.ralbenor.client.data.entity.BillingOrder;
import com.ralbenor.client.data.entity.ConsumeOrder;
import com.ralbenor.client.ui.web.javascriptinterface.PayJavaScriptWebInterface;
import com.ralbenor.client.utils.MMKVUtils;
import com.ralbenor.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Google Play purchases for the whole app. Results go only to the listener added last (the screen in
 * front), so that a purchase is verified once. Each purchase is kept as a BillingOrder until a history
 * query finds no failed verification stored for it (the verifiers keep the order id under the user and
 * product in MMKV), and a consumed token is kept as a ConsumeOrder so that it is never handled twice.
 */
public class GoogleBillingUtil implements PurchasesUpdatedListener {
    /**
     * Request code passed along with the Play services error dialog.
     */
    private static final int PLAY_SERVICES_REQUEST = 9000;
    private static GoogleBillingUtil instance;

    private final BillingClient client;
    /**
     * The last entry is the front screen, and it is the only listener told anything.
     */
    private final ArrayList<BillingUtilListener> listeners = new ArrayList<>();
    /**
     * PayInfo of the flows in progress, keyed by product id; a second flow for the same product
     * replaces the first.
     */
    private final HashMap<String, PayInfo> paying = new HashMap<>();

    public interface OnPriceListener {
        void onPrice(List<ProductDetails> list);
    }

    /**
     * Connects at once with no follow-up work, so later calls usually find billing ready.
     */
    private GoogleBillingUtil(Context context) {
        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        connect(null);
    }

    @Nullable
    public static synchronized GoogleBillingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleBillingUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void addListener(BillingUtilListener listener) {
        // Removing first keeps one entry per listener and moves a returning screen back to the
        // front.
        listeners.remove(listener);
        listeners.add(listener);
    }

    public void removeListener(BillingUtilListener listener) {
        listeners.remove(listener);
    }

    @Nullable
    private BillingUtilListener top() {
        return listeners.isEmpty() ? null : listeners.get(listeners.size() - 1);
    }

    /**
     * With then null, only the setup result is reported. Otherwise then runs at once when billing
     * is ready, or after an OK setup; a failed setup drops it and calls onPurchaseError. Each call
     * made while billing is not ready starts a new connection.
     */
    private void connect(@Nullable Runnable then) {
        if (client.isReady()) {
            if (then != null) then.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                BillingUtilListener l = top();
                if (l != null) l.onBillingSetupFinished(result.getResponseCode());
                if (then == null) return;
                if (result.getResponseCode() == BillingResponseCode.OK) then.run();
                else if (l != null) l.onPurchaseError();
            }

            @Override
            public void onBillingServiceDisconnected() {
                BillingUtilListener l = top();
                if (l != null) l.onBillingServiceDisconnected();
            }
        });
    }

    /** Starts a connection when billing is not ready; true when it had to. */
    public boolean isNeedConnect2PlayStore() {
        if (client.isReady()) return false;
        connect(null);
        return true;
    }

    /**
     * Builds one product entry per id, all of the given type; after a failed setup the listener is
     * never called.
     */
    private void queryDetails(List<String> productIds, String productType, OnPriceListener listener) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        connect(() -> client.queryProductDetailsAsync(params, (result, list) -> listener.onPrice(list)));
    }

    public void getGooglePrice(List<String> productIds, String productType, OnPriceListener listener) {
        queryDetails(productIds, productType, listener);
    }

    /**
     * An empty details list ends in onPurchaseFailClose with -1. Otherwise the result arrives
     * later in onPurchasesUpdated, or is reported as a failure when the flow cannot start.
     */
    public void purchaseInApp(Activity activity, PayInfo payInfo) {
        queryDetails(Collections.singletonList(payInfo.getProductId()), payInfo.getProductType(), list -> {
            if (list.isEmpty()) {
                fail(-1, null);
                return;
            }
            ProductDetails details = list.get(0);
            BillingFlowParams.ProductDetailsParams.Builder product =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            // Only subscription products have offer details, which are null for INAPP products;
            // the token of the first offer is used.
            if (details.getSubscriptionOfferDetails() != null) {
                product.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            // Stored before launching, so that onPurchasesUpdated can take the product type, goods
            // id and price from it.
            paying.put(payInfo.getProductId(), payInfo);
            PayJavaScriptWebInterface.Companion.setPayInfo(payInfo);
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product.build())).build();
            int code = client.launchBillingFlow(activity, params).getResponseCode();
            if (code != BillingResponseCode.OK) fail(code, null);
        });
    }

    private void fail(int code, @Nullable List<Purchase> purchases) {
        BillingUtilListener l = top();
        if (l != null) l.onPurchaseFailClose(code, purchases);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        // A non-OK code, such as a cancelled flow, or a missing list ends as a failure with the
        // code and the list as given.
        if (result.getResponseCode() != BillingResponseCode.OK || purchases == null) {
            fail(result.getResponseCode(), purchases);
            return;
        }
        // types.get(i) is the type of fresh.get(i). Example: purchases [A, B], with A already
        // known and no PayInfo for B, give fresh [B] and types [INAPP].
        List<Purchase> fresh = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Tokens already consumed or stored for this user are skipped, so a purchase reported
            // twice is verified only once.
            if (isKnown(purchase.getPurchaseToken())) continue;
            // Only the first product is used; removing its PayInfo leaves none for a later update,
            // which then falls back to INAPP.
            PayInfo info = paying.remove(purchase.getProducts().get(0));
            types.add(info != null ? info.getProductType() : BillingClient.ProductType.INAPP);
            saveOrder(purchase, types.get(types.size() - 1), info, false);
            fresh.add(purchase);
        }
        // When every purchase was already known, nothing is reported, not even a failure.
        if (fresh.isEmpty()) return;
        BillingUtilListener l = top();
        // The listener hears of the purchases before any consume or acknowledge starts.
        if (l != null) l.onPurchaseSuccessFinish(fresh);
        for (int i = 0; i < fresh.size(); i++) finish(fresh.get(i).getPurchaseToken(), types.get(i));
    }

    /** Gives again, through onPurchaseHistorySuccessFinish, purchases not yet verified: INAPP ones, or with type 2 subscriptions too. */
    public void queryPurchasesHistory() {
        queryPurchasesHistory(1);
    }

    /**
     * Any type other than 2 queries INAPP purchases only. The queries run asynchronously and share
     * delivered, and the summary runs in the callback of the last type.
     */
    public void queryPurchasesHistory(int type) {
        connect(() -> {
            List<String> delivered = new ArrayList<>();
            String[] types = type == 2 ? new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}
                    : new String[]{BillingClient.ProductType.INAPP};
            for (int i = 0; i < types.length; i++) {
                String productType = types[i];
                boolean last = i == types.length - 1;
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), (result, list) -> {
                    for (Purchase purchase : list) {
                        if (isKnown(purchase.getPurchaseToken())) continue;
                        // History orders have no PayInfo, so their goods id is null and their
                        // price is 0.
                        saveOrder(purchase, productType, null, true);
                        delivered.add(purchase.getPurchaseToken());
                        BillingUtilListener l = top();
                        if (l != null) l.onPurchaseHistorySuccessFinish(purchase);
                        finish(purchase.getPurchaseToken(), productType);
                    }
                    if (last) {
                        // found counts the purchases given in this round plus the stored orders
                        // given again.
                        int found = delivered.size() + retryUnverified(delivered);
                        // A refresh the person asked for says so when no order was waiting.
                        if (MMKVUtils.INSTANCE.getBoolean(MMKVConst.MMKV_IS_TOAST_ORDER_REFRESH, MMKVConst.MMKV_IS_TOAST_ORDER_REFRESH, false)) {
                            // Cleared as soon as it is read, so one request shows the toast at
                            // most once.
                            MMKVUtils.INSTANCE.saveBoolean(MMKVConst.MMKV_IS_TOAST_ORDER_REFRESH, MMKVConst.MMKV_IS_TOAST_ORDER_REFRESH, false);
                            if (found == 0) ToastUtils.show(App.application, R.string.no_pending_order);
                        }
                    }
                });
            }
        });
    }

    /** Gives again the stored orders whose verification failed; returns how many. */
    private int retryUnverified(List<String> delivered) {
        // The MMKV value under the user id and product id holds the order id that
        // DetailModel.payEpisode keeps after a failed verification and removes after a successful
        // one. An empty value means nothing is waiting, so the order is deleted. Otherwise, unless
        // its token was already given in this round, the purchase is rebuilt from the stored
        // fields and given again.
        int count = 0;
        String uid = AppUser.getUID();
        for (BillingOrder order : DBManager.billingOrderDao().loadAllByUserId(uid)) {
            String orderId = MMKVUtils.INSTANCE.getString(uid, order.productId, "");
            if (orderId.isEmpty()) {
                DBManager.billingOrderDao().delete(order);
            } else if (!delivered.contains(order.productToken)) {
                // Example: product P, token T, stored order id O and pay time 1000 give a Purchase
                // that carries those four values.
                Purchase purchase = new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + order.productId
                        + "\",\"purchaseToken\":\"" + order.productToken + "\",\"purchaseTime\":" + order.payTime + "}", "");
                BillingUtilListener l = top();
                if (l != null) l.onPurchaseHistorySuccessFinish(purchase);
                count++;
            }
        }
        return count;
    }

    /**
     * A token counts as known when it is in the consumed table or in an order stored for the
     * current user; orders of other users are not checked.
     */
    private boolean isKnown(String token) {
        if (DBManager.consumeOrderDao().loadAllByToken(token) != null) return true;
        for (BillingOrder order : DBManager.billingOrderDao().loadAllByUserId(AppUser.getUID())) {
            if (token.equals(order.productToken)) return true;
        }
        return false;
    }

    private void saveOrder(Purchase purchase, String productType, @Nullable PayInfo info, boolean history) {
        BillingOrder order = new BillingOrder();
        order.uid = AppUser.getUID();
        order.productId = purchase.getProducts().get(0);
        order.productType = productType;
        order.productToken = purchase.getPurchaseToken();
        order.goodsId = info != null ? info.getOurGoodsId() : null;
        order.payTime = purchase.getPurchaseTime();
        try {
            // No PayInfo, a null price or text that is not a number all give 0. Example: "4.99"
            // gives 4.99, and "US$4.99" gives 0.
            order.price = info != null && info.getPrice() != null ? Double.parseDouble(info.getPrice()) : 0;
        } catch (NumberFormatException e) {
            order.price = 0;
        }
        order.isHistoryOrder = history;
        DBManager.billingOrderDao().insertAll(order);
    }

    /** Consumes a coin purchase so that it can be bought again, or acknowledges a subscription. */
    private void finish(String token, String productType) {
        // Subscriptions are acknowledged rather than consumed and get no ConsumeOrder; their
        // stored BillingOrder still marks the token as known.
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), result -> {
                BillingUtilListener l = top();
                if (l != null) l.onConsumeResult(result.getResponseCode(), token);
            });
            return;
        }
        // Only an OK consume is recorded; the listener hears the code either way.
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), (result, consumed) -> {
            if (result.getResponseCode() == BillingResponseCode.OK) {
                ConsumeOrder co = new ConsumeOrder();
                co.uid = AppUser.getUID();
                co.productToken = consumed;
                DBManager.consumeOrderDao().insertAll(co);
            }
            BillingUtilListener l = top();
            if (l != null) l.onConsumeResult(result.getResponseCode(), consumed);
        });
    }

    public static boolean isGooglePlayServicesAvailable(@Nullable Context context) {
        // Any status other than SUCCESS gives false, even one the user could resolve.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static void showErrorDialog(Activity activity) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        Dialog dialog = api.getErrorDialog(activity, api.isGooglePlayServicesAvailable(activity), PLAY_SERVICES_REQUEST);
        // getErrorDialog gives null when there is nothing to show, and then no dialog appears.
        if (dialog != null) dialog.show();
    }
}
