/*
 * Room queries for the common service table: read all rows, save a list, remove one row by id, or
 * remove all rows.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.List;

@Dao
public interface CommonServiceDao {

    @Query("SELECT * from common_service_table")
    List<ServiceData> getAll();

    /**
     * A row whose id already exists is replaced, so saving the same service twice keeps one copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void setList(List<ServiceData> data);

    @Query("DELETE from common_service_table where id = :id")
    void delete(String id);

    @Query("DELETE from common_service_table")
    void deleteAll();
}
