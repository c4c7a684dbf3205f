/*
 * One count, which is 0 when the value is absent.
 */
package com.ralbenor.client.net.entity;

/**
 * Today's reward-coin summary.
 */
public class RewardAllCoinBO {
    public int rewardCoins;
}
