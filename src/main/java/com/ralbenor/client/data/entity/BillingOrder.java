/*
 * Room entity for one stored purchase; @ColumnInfo maps the field names to snake_case columns.
 */
package com.ralbenor.client.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Google Play purchase kept on this device until the server has verified it.
 */
@Entity
public class BillingOrder {
    /**
     * Left at 0 on new objects, so Room assigns the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String uid;

    @ColumnInfo(name = "product_id")
    public String productId;

    @ColumnInfo(name = "product_tye")
    public String productType;

    @ColumnInfo(name = "product_token")
    public String productToken;

    @ColumnInfo(name = "goods_id")
    public String goodsId;

    @ColumnInfo(name = "pay_time")
    public long payTime;

    @ColumnInfo(name = "original_json")
    public long originalJson;

    public double price;

    /**
     * Stored as INTEGER 1 or 0 and used as the filter in BillingOrderDao.loadAllByUserId(uid,
     * flag).
     */
    @ColumnInfo(name = "is_history_order")
    public boolean isHistoryOrder;
}
