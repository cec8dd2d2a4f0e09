/*
 * Declares the station queries: read every row, filter by name with a LIKE pattern, and insert
 * stations, replacing any row that has the same id.
 */
package com.dallelin.serlinkclient.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dallelin.serlinkclient.room.entity.DataStation;

import java.util.List;

@Dao
public interface IDataStationDao {
    @Query("SELECT * FROM  idata_station")
    List<DataStation> getAll();

    @Query("SELECT * FROM idata_station WHERE name LIKE :keyword")
    List<DataStation> findMatching(String keyword);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(DataStation... dataStations);
}
