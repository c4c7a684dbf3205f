package com.ralbenor.client.net.entity;

/**
 * Today's reward-coin summary. No field is read by the app yet.
 */
public class RewardAllCoinBO {
}
