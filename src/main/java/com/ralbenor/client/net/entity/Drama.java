/*
 * Gson model of one drama, decoded both as a list item and as a detail result by the service
 * interfaces, with its episodes nested as EpisodeInfo. Gson fills coverUrl from either a
 * "coverUrl" or an "image" key. If the favorited key is absent, it keeps its initial "Y".
 */
package com.ralbenor.client.net.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * EpisodeInfo is also Serializable, so a drama can go through Java serialization together with its
 * episode list.
 */
public class Drama implements Serializable {

    /**
     * 视频ID
     */
    @SerializedName("id")
    public String id;

    /**
     * Separate from id; both come straight from JSON as strings.
     */
    @SerializedName("videoId")
    public String videoId;

    /**
     * 集ID
     */
    @SerializedName("collectId")
    public String collectId;

    /**
     * episodeId and episodeNo are ints, so a missing key yields 0 rather than null.
     */
    @SerializedName("episodeId")
    public int episodeId;

    @SerializedName("episodeNo")
    public int episodeNo;

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 描述信息
     */
    @SerializedName("description")
    public String description;

    /**
     * 封面URL
     */
    @SerializedName(value = "coverUrl", alternate = "image")
    public String coverUrl;

    /**
     * 类型
     */
    @SerializedName("cat")
    public String cat;

    /**
     * 喜欢数量
     */
    @SerializedName("likes")
    public int likes;

    /**
     * 收藏数量
     */
    @SerializedName("favorites")
    public int favorites;

    /**
     * 是否喜欢
     */
    @SerializedName("liked")
    public String liked;

    /**
     * 是否收藏
     */
    @SerializedName("favorited")
    public String favorited = "Y";

    /**
     * 分享地址
     */
    @SerializedName("shareUrl")
    public String shareUrl;

    /**
     * 总集数
     */
    @SerializedName("episodes")
    public int episodes;

    /**
     * 集数信息
     */
    @SerializedName("episodeList")
    public List<EpisodeInfo> episodeList;

    /**
     * 最大集数
     */
    @SerializedName("maxEpisodeNo")
    public int maxEpisodeNo;

    /**
     * 标签
     */
    @SerializedName("markText")
    public String markText;

    /**
     * 标签颜色
     */
    @SerializedName("markColor")
    public String markColor;

    /**
     * 额外字段
     */
    @SerializedName("showMark")
    public Integer showMark;

    /**
     * 额外字段
     */
    @SerializedName("subStatus")
    public Integer subStatus;

    // 自用字段
    public Boolean hasEdit = false;
    /**
     * hasEdit and value carry no annotation, so Gson still reads and writes them under their own
     * field names; hasEdit starts as false and value starts as null.
     */
    public String value;
}
