/*
 * Plain counts; absent values read as 0, so the progress shown then is 0 of 0.
 */
package com.ralbenor.client.net.entity;

/**
 * Invite reward: coins per friend and friends rewarded so far out of the maximum.
 */
public class InviteBO {
    public int rewardCoins;
    public int rewardArriveNum;
    public int rewardTotalNum;
}
