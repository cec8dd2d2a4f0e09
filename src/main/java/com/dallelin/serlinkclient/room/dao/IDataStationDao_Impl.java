/*
 * Implements the station DAO against SQLite. An insertion adapter turns each DataStation into a
 * bound INSERT OR REPLACE row. Both read methods run a pooled query and copy each cursor row into
 * a new DataStation. The read paths look up column positions by name once, loop over the rows, and
 * always close the cursor and return the statement to the pool in a finally block. All work goes
 * through the RoomDatabase passed in, so transactions and invalidation run through it.
 */
package com.dallelin.serlinkclient.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallelin.serlinkclient.room.entity.DataStation;

import java.util.ArrayList;
import java.util.List;

public final class IDataStationDao_Impl implements IDataStationDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAll call; it holds the INSERT
   * statement text and the binding logic.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDataStation;

  public IDataStationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataStation = new EntityInsertionAdapter<DataStation>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the bind positions 1 to 10 used in bind. When a row's id already
        // exists, that row is replaced in full.
        return "INSERT OR REPLACE INTO `idata_station`(`id`,`electtestPeriod`,`runDate`,`subtype`,`name`,`lastelecttestDate`,`meterDate`,`pilotRunDate`,`addr`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataStation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getElecttestPeriod());
        if (value.getRunDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRunDate());
        }
        stmt.bindLong(4, value.getSubtype());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getLastelecttestDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastelecttestDate());
        }
        if (value.getMeterDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMeterDate());
        }
        if (value.getPilotRunDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPilotRunDate());
        }
        if (value.getAddr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddr());
        }
        stmt.bindLong(10, value.getStatus());
      }
    };
  }

  @Override
  public void insertAll(DataStation... dataStations) {
    // All stations are written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the call. An empty array commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataStation.insert(dataStations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataStation> getAll() {
    final String _sql = "SELECT * FROM  idata_station";
    // Acquires a pooled statement with zero bind arguments; it must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each position is looked up once by name so the loop can read by index. A missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfElecttestPeriod = _cursor.getColumnIndexOrThrow("electtestPeriod");
      final int _cursorIndexOfRunDate = _cursor.getColumnIndexOrThrow("runDate");
      final int _cursorIndexOfSubtype = _cursor.getColumnIndexOrThrow("subtype");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLastelecttestDate = _cursor.getColumnIndexOrThrow("lastelecttestDate");
      final int _cursorIndexOfMeterDate = _cursor.getColumnIndexOrThrow("meterDate");
      final int _cursorIndexOfPilotRunDate = _cursor.getColumnIndexOrThrow("pilotRunDate");
      final int _cursorIndexOfAddr = _cursor.getColumnIndexOrThrow("addr");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<DataStation> _result = new ArrayList<DataStation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataStation _item;
        _item = new DataStation();
        final int _tmpId;
        // The NOT NULL columns are read as int. String columns may come back null and are stored
        // as they are.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpElecttestPeriod;
        _tmpElecttestPeriod = _cursor.getInt(_cursorIndexOfElecttestPeriod);
        _item.setElecttestPeriod(_tmpElecttestPeriod);
        final String _tmpRunDate;
        _tmpRunDate = _cursor.getString(_cursorIndexOfRunDate);
        _item.setRunDate(_tmpRunDate);
        final int _tmpSubtype;
        _tmpSubtype = _cursor.getInt(_cursorIndexOfSubtype);
        _item.setSubtype(_tmpSubtype);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLastelecttestDate;
        _tmpLastelecttestDate = _cursor.getString(_cursorIndexOfLastelecttestDate);
        _item.setLastelecttestDate(_tmpLastelecttestDate);
        final String _tmpMeterDate;
        _tmpMeterDate = _cursor.getString(_cursorIndexOfMeterDate);
        _item.setMeterDate(_tmpMeterDate);
        final String _tmpPilotRunDate;
        _tmpPilotRunDate = _cursor.getString(_cursorIndexOfPilotRunDate);
        _item.setPilotRunDate(_tmpPilotRunDate);
        final String _tmpAddr;
        _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        _item.setAddr(_tmpAddr);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataStation> findMatching(String keyword) {
    // keyword is the whole LIKE pattern, so callers add their own wildcards. '%North%' matches any
    // name containing North, while 'North' alone matches only that exact name, ignoring ASCII
    // case.
    final String _sql = "SELECT * FROM idata_station WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL. Since name LIKE NULL is never true, the result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfElecttestPeriod = _cursor.getColumnIndexOrThrow("electtestPeriod");
      final int _cursorIndexOfRunDate = _cursor.getColumnIndexOrThrow("runDate");
      final int _cursorIndexOfSubtype = _cursor.getColumnIndexOrThrow("subtype");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLastelecttestDate = _cursor.getColumnIndexOrThrow("lastelecttestDate");
      final int _cursorIndexOfMeterDate = _cursor.getColumnIndexOrThrow("meterDate");
      final int _cursorIndexOfPilotRunDate = _cursor.getColumnIndexOrThrow("pilotRunDate");
      final int _cursorIndexOfAddr = _cursor.getColumnIndexOrThrow("addr");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // Maps each row to an object field by field, the same way getAll does.
      final List<DataStation> _result = new ArrayList<DataStation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataStation _item;
        _item = new DataStation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpElecttestPeriod;
        _tmpElecttestPeriod = _cursor.getInt(_cursorIndexOfElecttestPeriod);
        _item.setElecttestPeriod(_tmpElecttestPeriod);
        final String _tmpRunDate;
        _tmpRunDate = _cursor.getString(_cursorIndexOfRunDate);
        _item.setRunDate(_tmpRunDate);
        final int _tmpSubtype;
        _tmpSubtype = _cursor.getInt(_cursorIndexOfSubtype);
        _item.setSubtype(_tmpSubtype);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLastelecttestDate;
        _tmpLastelecttestDate = _cursor.getString(_cursorIndexOfLastelecttestDate);
        _item.setLastelecttestDate(_tmpLastelecttestDate);
        final String _tmpMeterDate;
        _tmpMeterDate = _cursor.getString(_cursorIndexOfMeterDate);
        _item.setMeterDate(_tmpMeterDate);
        final String _tmpPilotRunDate;
        _tmpPilotRunDate = _cursor.getString(_cursorIndexOfPilotRunDate);
        _item.setPilotRunDate(_tmpPilotRunDate);
        final String _tmpAddr;
        _tmpAddr = _cursor.getString(_cursorIndexOfAddr);
        _item.setAddr(_tmpAddr);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as getAll.
      _cursor.close();
      _statement.release();
    }
  }
}
