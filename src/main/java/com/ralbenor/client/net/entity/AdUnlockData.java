/*
 * Gson model for the remaining ad unlock counts that UserService.getRemainAds returns; each JSON
 * key matches its field name.
 */
package com.ralbenor.client.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * All four counts are plain ints, so a key missing from the JSON reads as 0.
 */
public class AdUnlockData {

    /**
     * 总解锁可看广告数量
     */
    @SerializedName("totalMax")
    public int totalMax;

    /**
     * 总还剩可看广告数量
     */
    @SerializedName("totalRemain")
    public int totalRemain;

    /**
     * 单剧解锁可看广告数量
     */
    @SerializedName("dramaMax")
    public int dramaMax;

    /**
     * 单剧还剩可看广告数量
     */
    @SerializedName("dramaRemain")
    public int dramaRemain;


}
