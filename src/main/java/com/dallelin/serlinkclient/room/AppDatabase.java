/*
 * Declares the Room database over the user_info and idata_station entity tables at schema version
 * 2, with schema export turned off, and exposes one accessor per DAO for callers.
 */
package com.dallelin.serlinkclient.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dallelin.serlinkclient.room.dao.IDataStationDao;
import com.dallelin.serlinkclient.room.dao.UserInfoDao;
import com.dallelin.serlinkclient.room.entity.DataStation;
import com.dallelin.serlinkclient.room.entity.UserInfo;

@Database(entities = {UserInfo.class, DataStation.class}, version = 2,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserInfoDao userDao();

    public abstract IDataStationDao iDataStationDao();

}
