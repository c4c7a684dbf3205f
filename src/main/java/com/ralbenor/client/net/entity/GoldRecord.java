/*
 * Gson model of one coin trade record. UserService decodes lists of it from both the gold record
 * and the reward record endpoints, so both responses must use these keys.
 */
package com.ralbenor.client.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other entity models here, it is not Serializable.
 */
public class GoldRecord {

    @SerializedName("id")
    public String id;

    @SerializedName("userId")
    public String userId;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("tradeType")
    public int tradeType;

    @SerializedName("tradeTime")
    public String tradeTime;

    @SerializedName("consumeType")
    public String consumeType;

    /**
     * amount and balance are ints, so absent keys read as 0.
     */
    @SerializedName("amount")
    public int amount;

    @SerializedName("balance")
    public int balance;

    @SerializedName("status")
    public int status;

    @SerializedName("consumeStatus")
    public int consumeStatus;

    @SerializedName("payStatus")
    public int payStatus;

    @SerializedName("rechargeStatus")
    public int rechargeStatus;

    @SerializedName("tradeStatus")
    public int tradeStatus;

    @SerializedName("isExpire")
    public int isExpire;

    @SerializedName("rewardType")
    public int rewardType;

    /**
     * A text label delivered alongside the numeric rewardType.
     */
    @SerializedName("rewardTypeDesc")
    public String rewardTypeDesc;
}
