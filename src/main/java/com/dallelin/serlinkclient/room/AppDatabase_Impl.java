/*
 * Concrete Room database that builds the SQLite open helper, creates or checks the two tables, and
 * hands out cached DAO instances. Room's open helper calls createAllTables on a fresh file and
 * validateMigration after migrations run, which compares the live schema with the expected one.
 * onOpen then wires up the invalidation tracker before it runs any user callbacks. The DAO getters
 * pass this object in as their database and lazily create one implementation each. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.dallelin.serlinkclient.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dallelin.serlinkclient.room.dao.IDataStationDao;
import com.dallelin.serlinkclient.room.dao.IDataStationDao_Impl;
import com.dallelin.serlinkclient.room.dao.UserInfoDao;
import com.dallelin.serlinkclient.room.dao.UserInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO. It is volatile so that the unlocked null check in userDao sees an instance that
   * another thread has fully built and published.
   */
  private volatile UserInfoDao _userInfoDao;

  private volatile IDataStationDao _iDataStationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 must equal the @Database version. The first hash passed at the end must
    // equal the one that createAllTables writes into room_master_table, or the open fails its
    // identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file is new. Column order and NOT NULL flags must match
        // validateMigration and the INSERT statement in the station DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`userid` TEXT NOT NULL, `username` TEXT, `phone` TEXT, `password` TEXT, `token` TEXT, `headurl` TEXT, `loginstate` INTEGER NOT NULL, `userCenterToken` TEXT, PRIMARY KEY(`userid`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_user_info_userid` ON `user_info` (`userid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idata_station` (`id` INTEGER NOT NULL, `electtestPeriod` INTEGER NOT NULL, `runDate` TEXT, `subtype` INTEGER NOT NULL, `name` TEXT, `lastelecttestDate` TEXT, `meterDate` TEXT, `pilotRunDate` TEXT, `addr` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_idata_station_id` ON `idata_station` (`id`)");
        // Stores the identity hash that later opens compare against to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"547c159623326dd97ab70d78c9fc23c9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is not touched here.
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `idata_station`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be absent, so a null list is skipped; otherwise each callback runs
        // in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before the callbacks run, so
        // callbacks see a database that is already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected user_info shape: each column's type, NOT NULL flag and primary-key
        // position (1 only for userid), plus its unique index. Any difference from TableInfo.read
        // throws with both descriptions, which fails the open.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsUserInfo.put("userid", new TableInfo.Column("userid", "TEXT", true, 1));
        _columnsUserInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUserInfo.put("headurl", new TableInfo.Column("headurl", "TEXT", false, 0));
        _columnsUserInfo.put("loginstate", new TableInfo.Column("loginstate", "INTEGER", true, 0));
        _columnsUserInfo.put("userCenterToken", new TableInfo.Column("userCenterToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(1);
        _indicesUserInfo.add(new TableInfo.Index("index_user_info_userid", true, Arrays.asList("userid")));
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          throw new IllegalStateException("Migration didn't properly handle user_info(com.dallelin.serlinkclient.room.entity.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Runs the same check for idata_station. The migration in RoomManager must produce exactly
        // these ten columns and index_idata_station_id.
        final HashMap<String, TableInfo.Column> _columnsIdataStation = new HashMap<String, TableInfo.Column>(10);
        _columnsIdataStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIdataStation.put("electtestPeriod", new TableInfo.Column("electtestPeriod", "INTEGER", true, 0));
        _columnsIdataStation.put("runDate", new TableInfo.Column("runDate", "TEXT", false, 0));
        _columnsIdataStation.put("subtype", new TableInfo.Column("subtype", "INTEGER", true, 0));
        _columnsIdataStation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsIdataStation.put("lastelecttestDate", new TableInfo.Column("lastelecttestDate", "TEXT", false, 0));
        _columnsIdataStation.put("meterDate", new TableInfo.Column("meterDate", "TEXT", false, 0));
        _columnsIdataStation.put("pilotRunDate", new TableInfo.Column("pilotRunDate", "TEXT", false, 0));
        _columnsIdataStation.put("addr", new TableInfo.Column("addr", "TEXT", false, 0));
        _columnsIdataStation.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdataStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdataStation = new HashSet<TableInfo.Index>(1);
        _indicesIdataStation.add(new TableInfo.Index("index_idata_station_id", true, Arrays.asList("id")));
        final TableInfo _infoIdataStation = new TableInfo("idata_station", _columnsIdataStation, _foreignKeysIdataStation, _indicesIdataStation);
        final TableInfo _existingIdataStation = TableInfo.read(_db, "idata_station");
        if (! _infoIdataStation.equals(_existingIdataStation)) {
          throw new IllegalStateException("Migration didn't properly handle idata_station(com.dallelin.serlinkclient.room.entity.DataStation).\n"
                  + " Expected:\n" + _infoIdataStation + "\n"
                  + " Found:\n" + _existingIdataStation);
        }
      }
    }, "547c159623326dd97ab70d78c9fc23c9", "ac81da3bc7307946a594790a85fa9f3a");
    // Builds the platform helper from the configured factory, using the database name and the
    // callback above. Schema creation or migration therefore happens on the first real open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to these two tables notify observers.
    return new InvalidationTracker(this, "user_info","idata_station");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the work below does blocking writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `idata_station`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the deletes commit, a full WAL checkpoint is forced and its cursor is closed at
      // once. VACUUM runs only outside a transaction, because SQLite rejects it inside one, for
      // example when this is called within an outer beginTransaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserInfoDao userDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. The second
    // check inside the lock stops two threads from both creating an instance.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public IDataStationDao iDataStationDao() {
    // Uses the same lazy, one-time creation as userDao, here for the station DAO.
    if (_iDataStationDao != null) {
      return _iDataStationDao;
    } else {
      synchronized(this) {
        if(_iDataStationDao == null) {
          _iDataStationDao = new IDataStationDao_Impl(this);
        }
        return _iDataStationDao;
      }
    }
  }
}
