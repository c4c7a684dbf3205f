/*
 * Blocking Room access to consumed purchase tokens, looked up by user or by token.
 */
package com.ralbenor.client.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralbenor.client.data.entity.ConsumeOrder;

import java.util.List;

@Dao
public interface ConsumeOrderDao {
    @Insert
    void insertAll(ConsumeOrder... orders);

    /**
     * Deletes the row whose id matches; the other fields are not compared.
     */
    @Delete
    void delete(ConsumeOrder order);

    @Query("SELECT * FROM consumeorder")
    List<ConsumeOrder> getAll();

    @Query("SELECT * FROM consumeorder WHERE uid = :userId")
    List<ConsumeOrder> loadAllByUserId(String userId);

    /**
     * Returns the first matching row, or null when the token was never stored.
     */
    @Query("SELECT * FROM consumeorder WHERE product_token = :token LIMIT 1")
    ConsumeOrder loadAllByToken(String token);
}
