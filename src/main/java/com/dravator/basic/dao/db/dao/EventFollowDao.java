/*
 * Room queries for followed-event records: save one or many, remove by id, list all, or clear the
 * table.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.EventFollowData;

import java.util.List;

@Dao
public interface EventFollowDao {

    /**
     * Rows with an existing id are overwritten rather than rejected, so following the same event
     * again stays a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void followList(List<EventFollowData> followDataList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void follow(EventFollowData data);

    @Query("DELETE from event_follow_table where id = :id")
    void cancelFollow(String id);

    @Query("SELECT * from event_follow_table")
    List<EventFollowData> getFollowRecords();

    @Query("DELETE from event_follow_table")
    public void deleteAllFollowData();


}
