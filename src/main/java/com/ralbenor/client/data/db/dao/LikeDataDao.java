/*
 * Blocking Room access to the per-drama like rows, keyed by drama id.
 */
package com.ralbenor.client.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralbenor.client.data.entity.LikeData;

import java.util.List;

@Dao
public interface LikeDataDao {
    /**
     * REPLACE turns an insert of an existing id into an overwrite, so this also serves as the
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LikeData... likes);

    @Delete
    void delete(LikeData likeData);

    @Query("SELECT * FROM likedata")
    List<LikeData> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM likedata WHERE id = :id LIMIT 1")
    LikeData loadAllByID(String id);
}
