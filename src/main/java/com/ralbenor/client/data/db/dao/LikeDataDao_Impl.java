/*
 * Stores and reads LikeData objects in a Room database table named LikeData, with the columns id,
 * uids and like_count. The constructor builds two write adapters, which are then reused for every
 * call. The insertion adapter's statement replaces an existing row when the insert hits a key
 * conflict. The deletion adapter matches rows on id alone. Both read methods walk a cursor and
 * rebuild each LikeData by hand, turning the stored uids text back into a list with the same
 * converter instance that encoded it. Every method asserts that it is not running inside a
 * suspending transaction before it touches the database.
 */
package com.ralbenor.client.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralbenor.client.data.db.StringListConverter;
import com.ralbenor.client.data.entity.LikeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LikeDataDao_Impl implements LikeDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LikeData> __insertionAdapterOfLikeData;

  /**
   * One converter instance is shared by the insert binding and both readers, so a list is encoded
   * and decoded the same way.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final EntityDeletionOrUpdateAdapter<LikeData> __deletionAdapterOfLikeData;

  public LikeDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikeData = new EntityInsertionAdapter<LikeData>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, LikeData entity) {
        // A null id is bound as SQL NULL, because bindString cannot be called with null.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        // The whole uids list is stored as one text value, and a null from the converter becomes a
        // NULL column.
        final String _tmp = __stringListConverter.toString(entity.uids);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // likeCount is an int, widened here to a long for the binding call.
        statement.bindLong(3, entity.likeCount);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LikeData` (`id`,`uids`,`like_count`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfLikeData = new EntityDeletionOrUpdateAdapter<LikeData>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, LikeData entity) {
        // Only id is bound, so the other fields of the passed object play no part in which row is
        // deleted.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `LikeData` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final LikeData... likes) {
    // One call inserts all rows in a single transaction. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the batch
    // back. For example, insert(a, b) where b fails leaves neither a nor b written.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfLikeData.insert(likes);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final LikeData likeData) {
    // Deleting an object whose id matches no row changes nothing and does not throw.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfLikeData.handle(likeData);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<LikeData> getAll() {
    // An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM likedata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and an exception is thrown if
      // the table lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
      final List<LikeData> _result = new ArrayList<LikeData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LikeData _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The object is built from id only, and uids and likeCount are then assigned directly to
        // its fields.
        _item = new LikeData(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUids);
        }
        _item.uids = __stringListConverter.fromString(_tmp);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in the finally block, so both are
      // returned even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LikeData loadAllByID(final String id) {
    // LIMIT 1 returns at most the first matching row. A null id is bound as NULL, and "id = NULL"
    // matches no row in SQL, so loadAllByID(null) returns null.
    final String _sql = "SELECT * FROM likedata WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
      final LikeData _result;
      // When no row is found the method returns null instead of throwing, so callers must check
      // the result.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new LikeData(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUids);
        }
        _result.uids = __stringListConverter.fromString(_tmp);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the converter is constructed inside this class instead of being
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
