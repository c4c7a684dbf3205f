/*
 * Plain fields filled from the product list, with prices and percentages kept as the strings sent.
 */
package com.ralbenor.client.net.entity;

/**
 * One recharge product. isDiscount is read both as a field and as isDiscount().
 */
public class ChargeItem {
    public String productId;
    public String androidProductId;
    public String symbol;
    public String amount;
    public int gold;
    public int reward;
    public int originalReward;
    /** Milliseconds left on the offer, 0 for none. */
    public long countdownTime;
    public int isDiscount;
    public int hasShowWindow;
    public int topHintType;
    public int hasTopTip;
    public String rewardPercentage;
    public String topTipStr;

    /**
     * Returns the field unchanged, so reading the field and calling this method always give the
     * same number.
     */
    public int isDiscount() {
        return isDiscount;
    }
}
