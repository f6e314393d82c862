/*
 * Stores and looks up live stream password records per user.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.LivePwdVerData;

@Dao
public interface LivePwdVerDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addVerRecord(LivePwdVerData data);

    /**
     * Returns null when no row matches both liveId and userId.
     */
    @Query("SELECT * from live_pwd_ver_table where liveId = :liveId and userId = :userId")
    LivePwdVerData getVerRecord(String liveId,String userId);


}
