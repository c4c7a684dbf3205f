/*
 * Plain holder; rewardingNum is 0 when the value is absent.
 */
package com.ralbenor.client.net.entity;

/**
 * The user's invite link and the friends whose reward is pending.
 */
public class InviteFriendBO {
    public String linkUrl;
    public int rewardingNum;
}
