/*
 * Process-wide holder of the single Room database: start creates it once, and the static getters
 * return its DAOs.
 */
package com.ralbenor.client.data;

import android.content.Context;

import androidx.room.Room;

import com.ralbenor.client.data.db.AppDatabase;
import com.ralbenor.client.data.db.dao.BillingOrderDao;
import com.ralbenor.client.data.db.dao.ConsumeOrderDao;
import com.ralbenor.client.data.db.dao.LikeDataDao;

/**
 * Opens the app's Room database once (App.onCreate, before MMKV is ready, so nothing here touches
 * MMKV) and hands out its DAOs. The DAOs block; billing callbacks call them on the main thread.
 */
public final class DBManager {
    private static volatile AppDatabase sDatabase;

    /**
     * Synchronized together with the volatile field, so concurrent callers build only one
     * instance, and later calls do nothing. The application context keeps the database from
     * holding an Activity.
     */
    public static synchronized void start(Context context) {
        if (sDatabase == null) {
            sDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "ralbenor.db")
                    .allowMainThreadQueries()
                    .build();
        }
    }

    /**
     * start must have run first; otherwise sDatabase is null and this throws NullPointerException.
     */
    public static BillingOrderDao billingOrderDao() {
        return sDatabase.billingOrderDao();
    }

    public static ConsumeOrderDao consumeOrderDao() {
        return sDatabase.consumeOrderDao();
    }

    public static LikeDataDao likeDataDao() {
        return sDatabase.likeDataDao();
    }
}
