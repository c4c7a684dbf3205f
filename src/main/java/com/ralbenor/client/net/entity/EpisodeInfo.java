/*
 * Gson model of one episode and its pay state. Two helpers turn the raw charge fields into a lock
 * check and an ad-unlock check.
 */
package com.ralbenor.client.net.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpisodeInfo implements Serializable {

    /**
     * 作品ID
     */
    @SerializedName("id")
    public String id;

    /**
     * 集序号
     */
    @SerializedName("episodeNo")
    public int episodeNo;

    /**
     * 视频信息ID
     */
    @SerializedName("videoId")
    public String videoId;

    /**
     * 封面URL
     */
    @SerializedName("coverUrl")
    public String coverUrl;

    /**
     * 上架状态
     */
    @SerializedName("shelfStat")
    public String shelfStat;

    /**
     * 分享地址
     */
    @SerializedName("shareUrl")
    public String shareUrl;

    @SerializedName("chargeType")
    public int chargeType;

    @SerializedName("paid")
    public String paid;

    @SerializedName("charge")
    public String charge;

    @SerializedName("firstFrame")
    public String firstFrame;

    @SerializedName("priceAds")
    public int priceAds;

    @SerializedName("priceCoins")
    public int priceCoins;

    // 自用字段
    public Boolean isEmpty = false;

    /**
     * Locked only when charge is exactly "Y" and paid is exactly "N". TextUtils.equals returns
     * false when the field is null, so charge "Y" with paid null counts as unlocked.
     */
    public boolean isLocked() {
        return TextUtils.equals(charge, "Y") && TextUtils.equals(paid, "N");
    }

    /**
     * True for chargeType 2 or 3; 0 (also what a missing key gives) or 1 returns false.
     */
    public boolean isSupportAdUnlock() {
        return chargeType == 2 || chargeType == 3;
    }
}
