/*
 * Stores ConsumeOrder rows, each made of an id, a uid and a product token, through Room. The
 * constructor builds a reusable insert statement and a delete-by-id statement, writes run inside
 * their own transaction, and reads map the three columns of each row back into a new ConsumeOrder.
 * Besides listing all rows or those of one uid, loadAllByToken fetches at most one row by token
 * and returns null when none matches.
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

import com.ralbenor.client.data.entity.ConsumeOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ConsumeOrderDao_Impl implements ConsumeOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsumeOrder> __insertionAdapterOfConsumeOrder;

  private final EntityDeletionOrUpdateAdapter<ConsumeOrder> __deletionAdapterOfConsumeOrder;

  public ConsumeOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumeOrder = new EntityInsertionAdapter<ConsumeOrder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when id is 0, letting SQLite assign the key when id is the
        // integer primary key; OR ABORT makes a constraint clash throw, and insertAll then rolls
        // back the whole batch.
        return "INSERT OR ABORT INTO `ConsumeOrder` (`id`,`uid`,`product_token`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsumeOrder value) {
        // Positions 1 to 3 follow the column order in the INSERT string.
        stmt.bindLong(1, value.id);
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.productToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.productToken);
        }
      }
    };
    this.__deletionAdapterOfConsumeOrder = new EntityDeletionOrUpdateAdapter<ConsumeOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ConsumeOrder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsumeOrder value) {
        // Only the id is bound, so the uid and token of the passed order play no part in which row
        // is deleted.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertAll(final ConsumeOrder... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction: a failure on any element rolls back those
      // already inserted, because setTransactionSuccessful is then never reached.
      __insertionAdapterOfConsumeOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConsumeOrder order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has order.id, nothing changes and no error is raised.
      __deletionAdapterOfConsumeOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConsumeOrder> getAll() {
    // The lowercase table name reaches the same table as `ConsumeOrder`, since SQLite table names
    // are not case-sensitive.
    final String _sql = "SELECT * FROM consumeorder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, so it must stay open until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductToken = CursorUtil.getColumnIndexOrThrow(_cursor, "product_token");
      // Sized to the row count; no rows gives an empty list, not null.
      final List<ConsumeOrder> _result = new ArrayList<ConsumeOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsumeOrder _item;
        _item = new ConsumeOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid;
        final String _tmpProductToken;
        if (_cursor.isNull(_cursorIndexOfProductToken)) {
          _tmpProductToken = null;
        } else {
          _tmpProductToken = _cursor.getString(_cursorIndexOfProductToken);
        }
        _item.productToken = _tmpProductToken;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConsumeOrder> loadAllByUserId(final String userId) {
    final String _sql = "SELECT * FROM consumeorder WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, which uid = ? never matches, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductToken = CursorUtil.getColumnIndexOrThrow(_cursor, "product_token");
      final List<ConsumeOrder> _result = new ArrayList<ConsumeOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsumeOrder _item;
        _item = new ConsumeOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid;
        final String _tmpProductToken;
        if (_cursor.isNull(_cursorIndexOfProductToken)) {
          _tmpProductToken = null;
        } else {
          _tmpProductToken = _cursor.getString(_cursorIndexOfProductToken);
        }
        _item.productToken = _tmpProductToken;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConsumeOrder loadAllByToken(final String token) {
    // LIMIT 1 stops after the first match; with no ORDER BY, which row comes first among several
    // sharing a token is up to SQLite.
    final String _sql = "SELECT * FROM consumeorder WHERE product_token = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token binds SQL NULL, which never matches, so the method then returns null.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductToken = CursorUtil.getColumnIndexOrThrow(_cursor, "product_token");
      final ConsumeOrder _result;
      // moveToFirst is false only on an empty result, the one path that yields null instead of an
      // object.
      if(_cursor.moveToFirst()) {
        _result = new ConsumeOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.uid = _tmpUid;
        final String _tmpProductToken;
        if (_cursor.isNull(_cursorIndexOfProductToken)) {
          _tmpProductToken = null;
        } else {
          _tmpProductToken = _cursor.getString(_cursorIndexOfProductToken);
        }
        _result.productToken = _tmpProductToken;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return and exception, closing the cursor and giving the pooled statement
      // back.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps directly to a SQLite integer or text value and
   * needs no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
