/*
 * Room database definition with three entity tables at schema version 1, where StringListConverter
 * handles List<String> columns such as LikeData.uids.
 */
package com.ralbenor.client.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ralbenor.client.data.db.dao.BillingOrderDao;
import com.ralbenor.client.data.db.dao.ConsumeOrderDao;
import com.ralbenor.client.data.db.dao.LikeDataDao;
import com.ralbenor.client.data.entity.BillingOrder;
import com.ralbenor.client.data.entity.ConsumeOrder;
import com.ralbenor.client.data.entity.LikeData;

/**
 * Any entity change needs a new version, a new identity hash and matching CREATE statements in
 * AppDatabase_Impl, or Room rejects an existing database file on open.
 */
@Database(entities = {BillingOrder.class, ConsumeOrder.class, LikeData.class}, version = 1, exportSchema = false)
@TypeConverters(StringListConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BillingOrderDao billingOrderDao();

    public abstract ConsumeOrderDao consumeOrderDao();

    public abstract LikeDataDao likeDataDao();
}
