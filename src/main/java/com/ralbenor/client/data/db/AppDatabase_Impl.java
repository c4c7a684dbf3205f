/*
 * Supplies the schema and the DAOs behind AppDatabase. createOpenHelper wraps the SQLite helper in
 * a RoomOpenHelper. Its delegate creates or drops the tables and, on each open, records the
 * connection and starts invalidation tracking. TABLES is the one list of table names used for
 * dropping, clearing and tracking, so a new entity must be added both there and in
 * createAllTables. Each DAO getter builds one instance on first use and then shares it.
 */
package com.ralbenor.client.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralbenor.client.data.db.dao.BillingOrderDao;
import com.ralbenor.client.data.db.dao.BillingOrderDao_Impl;
import com.ralbenor.client.data.db.dao.ConsumeOrderDao;
import com.ralbenor.client.data.db.dao.ConsumeOrderDao_Impl;
import com.ralbenor.client.data.db.dao.LikeDataDao;
import com.ralbenor.client.data.db.dao.LikeDataDao_Impl;

import java.util.HashMap;

/**
 * The implementation Room looks up for AppDatabase (written by hand, as the Room compiler does not
 * run): the schema of the three tables and one DAO instance each.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written into room_master_table when the database is created and compared on every later open;
   * a file carrying a different hash is refused.
   */
  private static final String IDENTITY_HASH = "5f1d3c0e8a7b4e2f9c6d1a0b3e4f5a6b";

  private static final String[] TABLES = {"BillingOrder", "ConsumeOrder", "LikeData"};

  private volatile BillingOrderDao _billingOrderDao;

  private volatile ConsumeOrderDao _consumeOrderDao;

  private volatile LikeDataDao _likeDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version and must match the version in AppDatabase's @Database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names and types mirror the BillingOrder fields; booleans and longs are stored as
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillingOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `product_id` TEXT, `product_tye` TEXT, `product_token` TEXT, `goods_id` TEXT, `pay_time` INTEGER NOT NULL, `original_json` INTEGER NOT NULL, `price` REAL NOT NULL, `is_history_order` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConsumeOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `product_token` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LikeData` (`id` TEXT NOT NULL, `uids` TEXT, `like_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      // Room calls this for destructive migrations; IF EXISTS lets it run on a partly created
      // database.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase's field, then sets up the invalidation
        // tracker on that connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, IDENTITY_HASH);
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views and no shadow tables, hence the two empty maps; every table in TABLES is
    // observed.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Runs in one transaction, so a failure leaves all three tables untouched.
    runInTransaction(() -> {
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
    });
  }

  @Override
  public BillingOrderDao billingOrderDao() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // DAO, and the lock stops two threads from each creating one.
    if (_billingOrderDao == null) {
      synchronized (this) {
        if (_billingOrderDao == null) _billingOrderDao = new BillingOrderDao_Impl(this);
      }
    }
    return _billingOrderDao;
  }

  @Override
  public ConsumeOrderDao consumeOrderDao() {
    if (_consumeOrderDao == null) {
      synchronized (this) {
        if (_consumeOrderDao == null) _consumeOrderDao = new ConsumeOrderDao_Impl(this);
      }
    }
    return _consumeOrderDao;
  }

  @Override
  public LikeDataDao likeDataDao() {
    if (_likeDataDao == null) {
      synchronized (this) {
        if (_likeDataDao == null) _likeDataDao = new LikeDataDao_Impl(this);
      }
    }
    return _likeDataDao;
  }
}
