/*
 * Room entity holding one drama's local likes, keyed by the drama id.
 */
package com.ralbenor.client.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * Likes of one drama (id) on this device: the users who liked it and the count.
 */
@Entity
public class LikeData {
    @PrimaryKey
    @NonNull
    public String id;

    /**
     * StringListConverter saves this as a JSON array; likeCount is stored on its own, not computed
     * from this list.
     */
    public List<String> uids;

    @ColumnInfo(name = "like_count")
    public int likeCount;

    public LikeData(@NonNull String id) {
        this.id = id;
    }
}
