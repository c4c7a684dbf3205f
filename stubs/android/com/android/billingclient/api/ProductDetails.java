// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing, not served here).
// A product with a price has one offer: a one-time offer for "inapp", one single-phase offer for "subs".
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String price) {
        this.productId = productId;
        this.productType = productType;
        boolean inApp = price != null && productType.equals(BillingClient.ProductType.INAPP);
        boolean subs = price != null && productType.equals(BillingClient.ProductType.SUBS);
        oneTimePurchaseOfferDetails = inApp ? new OneTimePurchaseOfferDetails(price) : null;
        // The offer token is fixed as productId plus ":base" with a single phase, while Play gives
        // opaque offer tokens and may list several offers and phases.
        subscriptionOfferDetails = subs ? Collections.singletonList(new SubscriptionOfferDetails(productId + ":base",
                new PricingPhases(Collections.singletonList(new PricingPhase(price))))) : null;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) { this.formattedPrice = formattedPrice; }

        public String getFormattedPrice() { return formattedPrice; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        /**
         * Only the formatted price is held, while Play's phase also carries price micros, currency
         * code and billing period.
         */
        PricingPhase(String formattedPrice) { this.formattedPrice = formattedPrice; }

        public String getFormattedPrice() { return formattedPrice; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) { this.pricingPhaseList = pricingPhaseList; }

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }
}
