/*
 * Declares user_info access: lookups by login state and by phone that each return a single user, a
 * full list, and insert, update and delete by the userid primary key. Inserts replace any existing
 * row with the same userid.
 */
package com.dallelin.serlinkclient.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dallelin.serlinkclient.room.entity.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {
    /**
     * A single UserInfo return gives the first matching row, or null when no row matches.
     */
    @Query("SELECT * FROM user_info WHERE loginstate LIKE :loginstate")
    UserInfo findLoginSuccess(int loginstate);

    @Query("SELECT * FROM user_info WHERE phone LIKE :phone")
    UserInfo findByPhone(String phone);

    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(UserInfo... useinfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(UserInfo... useinfo);

    @Delete
    void delete(UserInfo... useinfo);
}
