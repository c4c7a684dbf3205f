/*
 * Blocking Room queries over BillingOrder rows, filtered by user and by the history flag.
 */
package com.ralbenor.client.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralbenor.client.data.entity.BillingOrder;

import java.util.List;

@Dao
public interface BillingOrderDao {
    /**
     * The default conflict strategy aborts; rows whose id is 0 get a newly generated id.
     */
    @Insert
    void insertAll(BillingOrder... orders);

    @Delete
    void delete(BillingOrder order);

    @Query("SELECT * FROM billingorder")
    List<BillingOrder> getAll();

    @Query("SELECT * FROM billingorder WHERE uid = :userId")
    List<BillingOrder> loadAllByUserId(String userId);

    /**
     * The boolean binds as 1 or 0. A null uid matches no row, because NULL never compares equal in
     * SQL.
     */
    @Query("SELECT * FROM billingorder WHERE uid = :uid AND is_history_order = :isHistoryOrder")
    List<BillingOrder> loadAllByUserId(String uid, boolean isHistoryOrder);
}
