/*
 * Gson model for one display tag from CommonService.displayTagList. It carries bare drama ids and
 * full Drama objects side by side, plus audit fields.
 */
package com.ralbenor.client.net.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Drama is Serializable too, so a tag can go through Java serialization together with its nested
 * dramaVos list, which Gson builds as an ArrayList.
 */
public class DisplayTag implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("tagName")
    public String tagName;

    @SerializedName("isTransverse")
    public int isTransverse;

    @SerializedName("jumpWay")
    public int jumpWay;

    @SerializedName("dramaId")
    public String dramaId;

    /**
     * Kept as an opaque string; nothing here parses it.
     */
    @SerializedName("recStrategy")
    public String recStrategy;

    /**
     * The ids here are Integers, while the single dramaId above is a String.
     */
    @SerializedName("dramaIds")
    public List<Integer> dramaIds;

    @SerializedName("dramaVos")
    public List<Drama> dramaVos;

    @SerializedName("status")
    public int status;

    @SerializedName("createBy")
    public String createBy;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("createName")
    public String createName;

    @SerializedName("updateBy")
    public String updateBy;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("updateName")
    public String updateName;

    @SerializedName("delFlag")
    public int delFlag;

    @SerializedName("remark")
    public String remark;
}
