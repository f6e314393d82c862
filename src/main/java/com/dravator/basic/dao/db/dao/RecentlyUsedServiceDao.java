/*
 * Reads, saves and deletes recently used service rows keyed by id.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData;

import java.util.List;

@Dao
public interface RecentlyUsedServiceDao {

    @Query("SELECT * from recently_used_service_table")
    List<RecentlyUsedServiceData> getAll();

    /**
     * Saving a service that is already present replaces its row, so each id appears once; the
     * entity has no order column of its own.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addService(RecentlyUsedServiceData data);

    @Query("DELETE from recently_used_service_table where id = :id")
    void delete(String id);


}
