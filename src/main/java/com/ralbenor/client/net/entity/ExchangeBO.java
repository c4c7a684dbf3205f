/*
 * Plain holder; rewardCoins is a double, so fractional amounts are kept.
 */
package com.ralbenor.client.net.entity;

/**
 * Result of redeeming a code.
 */
public class ExchangeBO {
    public boolean redeemResult;
    public double rewardCoins;
}
