/*
 * Persists BillingOrder rows in a SQLite table through Room. The constructor builds one reusable
 * insert statement and one delete-by-id statement, and each write runs inside its own transaction,
 * so a batch either commits whole or rolls back. The three read methods bind their arguments, run
 * a SELECT and copy each result row into a new BillingOrder with the same column-to-field mapping:
 * text columns may come back null, numeric columns are read directly, and the flag column holds 1
 * or 0. Every call blocks the calling thread and uses the one RoomDatabase passed in.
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

import com.ralbenor.client.data.entity.BillingOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BillingOrderDao_Impl implements BillingOrderDao {
  /**
   * Every statement, cursor and transaction in this class runs against this one database, and both
   * adapters are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds one BillingOrder per execution; it is reused across
   * insertAll calls rather than rebuilt.
   */
  private final EntityInsertionAdapter<BillingOrder> __insertionAdapterOfBillingOrder;

  /**
   * Deletes by primary key only, so no field of the passed order other than id is read.
   */
  private final EntityDeletionOrUpdateAdapter<BillingOrder> __deletionAdapterOfBillingOrder;

  public BillingOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingOrder = new EntityInsertionAdapter<BillingOrder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when id is 0, which lets SQLite assign the key itself when id
        // is the integer primary key: an order with id 0 gets a fresh key, while one with id 7 is
        // stored as 7. OR ABORT makes a constraint clash throw and undo that statement.
        return "INSERT OR ABORT INTO `BillingOrder` (`id`,`uid`,`product_id`,`product_tye`,`product_token`,`goods_id`,`pay_time`,`original_json`,`price`,`is_history_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingOrder value) {
        // Parameter positions 1 to 10 follow the column list in the INSERT string one for one;
        // changing the order on one side only would put values into the wrong columns.
        stmt.bindLong(1, value.id);
        // Each nullable String field binds SQL NULL explicitly, so a null uid, productId,
        // productType, productToken or goodsId is stored as NULL.
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.productId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.productId);
        }
        if (value.productType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.productType);
        }
        if (value.productToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.productToken);
        }
        if (value.goodsId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.goodsId);
        }
        stmt.bindLong(7, value.payTime);
        stmt.bindLong(8, value.originalJson);
        stmt.bindDouble(9, value.price);
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false; the
        // read methods turn any nonzero value back into true.
        _tmp = value.isHistoryOrder ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfBillingOrder = new EntityDeletionOrUpdateAdapter<BillingOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BillingOrder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingOrder value) {
        // Only the id is bound, matching the single placeholder in the DELETE string.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertAll(final BillingOrder... orders) {
    // Blocking writes are refused inside a coroutine-based suspending transaction; the check runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All orders go in under one transaction: if the third of five inserts hits a constraint,
      // the exception skips setTransactionSuccessful and endTransaction rolls back the first two
      // as well. An empty array just commits an empty transaction.
      __insertionAdapterOfBillingOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing only when setTransactionSuccessful was reached
      // and rolling back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BillingOrder order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals order.id; if no row has that id nothing changes and no
      // error is raised.
      __deletionAdapterOfBillingOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BillingOrder> getAll() {
    // SQLite table names are not case-sensitive, so billingorder reaches the same table the
    // adapters write as BillingOrder.
    final String _sql = "SELECT * FROM billingorder";
    // Takes a pooled query object for zero arguments; it must be handed back with release, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the rows are not copied into memory first, so the cursor stays open and tied to
    // the database until it is closed below; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // here instead of reading from a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_tye");
      final int _cursorIndexOfProductToken = CursorUtil.getColumnIndexOrThrow(_cursor, "product_token");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsHistoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history_order");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<BillingOrder> _result = new ArrayList<BillingOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingOrder _item;
        _item = new BillingOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpUid;
        // A NULL column leaves the field null, so callers must expect null in any of the five
        // String fields.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.uid = _tmpUid;
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.productId = _tmpProductId;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _item.productType = _tmpProductType;
        final String _tmpProductToken;
        if (_cursor.isNull(_cursorIndexOfProductToken)) {
          _tmpProductToken = null;
        } else {
          _tmpProductToken = _cursor.getString(_cursorIndexOfProductToken);
        }
        _item.productToken = _tmpProductToken;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.goodsId = _tmpGoodsId;
        final long _tmpPayTime;
        // Numeric columns are read without a null check, so a NULL stored in pay_time,
        // original_json or price reads back as 0.
        _tmpPayTime = _cursor.getLong(_cursorIndexOfPayTime);
        _item.payTime = _tmpPayTime;
        final long _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getLong(_cursorIndexOfOriginalJson);
        _item.originalJson = _tmpOriginalJson;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final boolean _tmpIsHistoryOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHistoryOrder);
        // Any nonzero stored value means true: 1 and 2 both read as true, and only 0 reads as
        // false.
        _tmpIsHistoryOrder = _tmp != 0;
        _item.isHistoryOrder = _tmpIsHistoryOrder;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so neither the cursor nor the pooled statement is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillingOrder> loadAllByUserId(final String userId) {
    // Uses the same row mapping as getAll, limited to rows whose uid equals the argument.
    final String _sql = "SELECT * FROM billingorder WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and uid = NULL is never true in SQL, so the result is then an
    // empty list even when rows with a NULL uid exist.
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
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_tye");
      final int _cursorIndexOfProductToken = CursorUtil.getColumnIndexOrThrow(_cursor, "product_token");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsHistoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history_order");
      final List<BillingOrder> _result = new ArrayList<BillingOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingOrder _item;
        _item = new BillingOrder();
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
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.productId = _tmpProductId;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _item.productType = _tmpProductType;
        final String _tmpProductToken;
        if (_cursor.isNull(_cursorIndexOfProductToken)) {
          _tmpProductToken = null;
        } else {
          _tmpProductToken = _cursor.getString(_cursorIndexOfProductToken);
        }
        _item.productToken = _tmpProductToken;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.goodsId = _tmpGoodsId;
        final long _tmpPayTime;
        _tmpPayTime = _cursor.getLong(_cursorIndexOfPayTime);
        _item.payTime = _tmpPayTime;
        final long _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getLong(_cursorIndexOfOriginalJson);
        _item.originalJson = _tmpOriginalJson;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final boolean _tmpIsHistoryOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHistoryOrder);
        _tmpIsHistoryOrder = _tmp != 0;
        _item.isHistoryOrder = _tmpIsHistoryOrder;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillingOrder> loadAllByUserId(final String uid, final boolean isHistoryOrder) {
    // Both conditions must hold; the flag column is compared with exactly 1 or 0, so a stored 2
    // reads back as true but matches neither flag value here.
    final String _sql = "SELECT * FROM billingorder WHERE uid = ? AND is_history_order = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The second placeholder; positions follow the order of the question marks in the SQL string.
    _argIndex = 2;
    final int _tmp;
    // Encodes the flag the same way the insert does, so true matches rows written with 1.
    _tmp = isHistoryOrder ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_tye");
      final int _cursorIndexOfProductToken = CursorUtil.getColumnIndexOrThrow(_cursor, "product_token");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_time");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsHistoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_history_order");
      final List<BillingOrder> _result = new ArrayList<BillingOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillingOrder _item;
        _item = new BillingOrder();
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
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.productId = _tmpProductId;
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _item.productType = _tmpProductType;
        final String _tmpProductToken;
        if (_cursor.isNull(_cursorIndexOfProductToken)) {
          _tmpProductToken = null;
        } else {
          _tmpProductToken = _cursor.getString(_cursorIndexOfProductToken);
        }
        _item.productToken = _tmpProductToken;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.goodsId = _tmpGoodsId;
        final long _tmpPayTime;
        _tmpPayTime = _cursor.getLong(_cursorIndexOfPayTime);
        _item.payTime = _tmpPayTime;
        final long _tmpOriginalJson;
        _tmpOriginalJson = _cursor.getLong(_cursorIndexOfOriginalJson);
        _item.originalJson = _tmpOriginalJson;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final boolean _tmpIsHistoryOrder;
        // Named _tmp_1 because _tmp already holds the bound flag argument in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHistoryOrder);
        _tmpIsHistoryOrder = _tmp_1 != 0;
        _item.isHistoryOrder = _tmpIsHistoryOrder;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every field maps straight to a SQLite integer, real or
   * text value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
