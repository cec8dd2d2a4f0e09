/*
 * Maps UserInfo objects to and from rows of the user_info table through one RoomDatabase. Three
 * statement adapters are built once in the constructor: insert, delete and update. Each holds its
 * SQL and binds an object's fields to numbered placeholders. The write methods run an adapter over
 * every argument inside a single transaction, so a batch is kept whole or undone. The read methods
 * bind their arguments and copy each cursor row's eight columns into a new UserInfo. They then
 * close the cursor and release the query in a finally block, whether the read succeeds or throws.
 * Delete and update find their row by userid.
 */
package com.dallelin.serlinkclient.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallelin.serlinkclient.room.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Shared by the three adapters, which are each tied to it, and by every query and transaction in
  // this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts with an existing one on a unique constraint
    // replaces that row instead of failing the insert.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info`(`userid`,`username`,`phone`,`password`,`token`,`headurl`,`loginstate`,`userCenterToken`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Placeholders 1 to 8 follow the column order in the SQL above. Each nullable string binds
        // SQL NULL when absent, because bindString is only called with a value.
        if (value.userid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userid);
        }
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.phone == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phone);
        }
        if (value.password == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.password);
        }
        if (value.token == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.token);
        }
        if (value.headurl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headurl);
        }
        // loginstate is a primitive int, so it has no null case and is bound as a long.
        stmt.bindLong(7, value.loginstate);
        if (value.userCenterToken == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userCenterToken);
        }
      }
    };
    // Deletes by userid alone. A UserInfo whose userid is null binds NULL, and `userid = NULL`
    // matches no row, so nothing is deleted for it.
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.userid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userid);
        }
      }
    };
    // OR ABORT makes a constraint violation abort the statement with an error; the surrounding
    // transaction is then rolled back.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_info` SET `userid` = ?,`username` = ?,`phone` = ?,`password` = ?,`token` = ?,`headurl` = ?,`loginstate` = ?,`userCenterToken` = ? WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Placeholders 1 to 8 are the new column values; placeholder 9 is the WHERE value.
        if (value.userid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userid);
        }
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.phone == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phone);
        }
        if (value.password == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.password);
        }
        if (value.token == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.token);
        }
        if (value.headurl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headurl);
        }
        stmt.bindLong(7, value.loginstate);
        if (value.userCenterToken == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userCenterToken);
        }
        // The WHERE value comes from the same userid field as placeholder 1. An object with userid
        // "u1" therefore rewrites the row whose userid is "u1" and cannot move it to another
        // userid.
        if (value.userid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.userid);
        }
      }
    };
  }

  @Override
  public void insertAll(UserInfo... user) {
    // endTransaction commits only if setTransactionSuccessful was reached. If inserting the third
    // of five objects throws, the first two are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserInfo... user) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each element of the array.
      __deletionAdapterOfUserInfo.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserInfo... user) {
    __db.beginTransaction();
    try {
      // Same transaction rule as insertAll: one failing update undoes the earlier ones in the same
      // call.
      __updateAdapterOfUserInfo.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM user_info";
    // Zero bound arguments. The query object is pooled and is handed back by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a table without one of these eight
      // columns fails here before any row is read.
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfHeadurl = _cursor.getColumnIndexOrThrow("headurl");
      final int _cursorIndexOfLoginstate = _cursor.getColumnIndexOrThrow("loginstate");
      final int _cursorIndexOfUserCenterToken = _cursor.getColumnIndexOrThrow("userCenterToken");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfo _item;
        _item = new UserInfo();
        _item.userid = _cursor.getString(_cursorIndexOfUserid);
        _item.username = _cursor.getString(_cursorIndexOfUsername);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _item.headurl = _cursor.getString(_cursorIndexOfHeadurl);
        _item.loginstate = _cursor.getInt(_cursorIndexOfLoginstate);
        _item.userCenterToken = _cursor.getString(_cursorIndexOfUserCenterToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo findLoginSuccess(int loginstate) {
    // IN with a single bound value acts as equality: findLoginSuccess(1) looks for rows whose
    // loginstate is 1.
    final String _sql = "SELECT * FROM user_info WHERE loginstate IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginstate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfHeadurl = _cursor.getColumnIndexOrThrow("headurl");
      final int _cursorIndexOfLoginstate = _cursor.getColumnIndexOrThrow("loginstate");
      final int _cursorIndexOfUserCenterToken = _cursor.getColumnIndexOrThrow("userCenterToken");
      final UserInfo _result;
      // Only the first row is read. The SQL has no LIMIT or ORDER BY, so when several rows match,
      // which one comes first is left to SQLite. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.userid = _cursor.getString(_cursorIndexOfUserid);
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.headurl = _cursor.getString(_cursorIndexOfHeadurl);
        _result.loginstate = _cursor.getInt(_cursorIndexOfLoginstate);
        _result.userCenterToken = _cursor.getString(_cursorIndexOfUserCenterToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserInfo findByPhone(String phone) {
    // The phone string is used as a LIKE pattern, so % and _ in it act as wildcards, and SQLite's
    // LIKE ignores ASCII case. LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM user_info WHERE phone LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL; `phone LIKE NULL` matches nothing, so the method returns null.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfHeadurl = _cursor.getColumnIndexOrThrow("headurl");
      final int _cursorIndexOfLoginstate = _cursor.getColumnIndexOrThrow("loginstate");
      final int _cursorIndexOfUserCenterToken = _cursor.getColumnIndexOrThrow("userCenterToken");
      final UserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.userid = _cursor.getString(_cursorIndexOfUserid);
        _result.username = _cursor.getString(_cursorIndexOfUsername);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.password = _cursor.getString(_cursorIndexOfPassword);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.headurl = _cursor.getString(_cursorIndexOfHeadurl);
        _result.loginstate = _cursor.getInt(_cursorIndexOfLoginstate);
        _result.userCenterToken = _cursor.getString(_cursorIndexOfUserCenterToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
