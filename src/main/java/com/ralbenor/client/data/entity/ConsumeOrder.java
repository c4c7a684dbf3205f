/*
 * Room entity that pairs a user id with a consumed purchase token; id is generated on insert.
 */
package com.ralbenor.client.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A purchase token already consumed on this device.
 */
@Entity
public class ConsumeOrder {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String uid;

    @ColumnInfo(name = "product_token")
    public String productToken;
}
