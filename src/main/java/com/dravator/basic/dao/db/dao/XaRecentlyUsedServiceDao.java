/*
 * Lists the recently used services stored for one user id and saves new ones.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData;

import java.util.List;

@Dao
public interface XaRecentlyUsedServiceDao {

    /**
     * SQLite table names ignore case, so this matches xa_recently_used_service_table. Pass
     * "tourist" to list rows saved without a logged-in user.
     */
    @Query("SELECT * from XA_RECENTLY_USED_SERVICE_TABLE where userId = :userId")
    List<XaRecentlyUsedServiceData> getCurrentUserAllService(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addService(XaRecentlyUsedServiceData data);




}
