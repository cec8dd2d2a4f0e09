/*
 * Holds one process-wide Room database and hands out its DAOs through a singleton. getInstance
 * builds the database only on its first call and registers the version 1 to 2 migration.
 * getUserDao and getIDataStationDao read the shared static database, so getInstance must run
 * first.
 */
package com.dallelin.serlinkclient.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dallelin.serlinkclient.room.dao.IDataStationDao;
import com.dallelin.serlinkclient.room.dao.UserInfoDao;

public class RoomManager {
    private static AppDatabase db;
    private static RoomManager instance;

    public static synchronized RoomManager getInstance(Context context){
        if (instance == null){
            instance=new RoomManager();
            // Only the context passed on the first call is used; later calls ignore their
            // argument.
            db = Room.databaseBuilder(context, AppDatabase.class, "database-emp")
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        return instance;
    }

    public UserInfoDao getUserDao(){
        return db.userDao();
    }

    public IDataStationDao getIDataStationDao(){return db.iDataStationDao();}

    /**
     * Adds idata_station and its index when upgrading from version 1. IF NOT EXISTS lets it run on
     * a file that already has them.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Must match the idata_station schema checked in AppDatabase_Impl.validateMigration
            database.execSQL("CREATE TABLE IF NOT EXISTS `idata_station` " +
                    "(`id` INTEGER NOT NULL, `electtestPeriod` INTEGER NOT NULL, `runDate` TEXT, `subtype` INTEGER NOT NULL, " +
                    "`name` TEXT, `lastelecttestDate` TEXT, `meterDate` TEXT, `pilotRunDate` TEXT, " +
                    "`addr` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_idata_station_id` ON `idata_station` (`id`)");
        }
    };
}
