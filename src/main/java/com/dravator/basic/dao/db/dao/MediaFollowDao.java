/*
 * Room queries for followed media records: batch or single save, delete by id, list, clear, and
 * single lookup by id.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.util.List;

@Dao
public interface MediaFollowDao {

    /**
     * REPLACE overwrites any row sharing an id, so merging a list with existing rows never creates
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void followList(List<MediaFollowData> followDataList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void follow(MediaFollowData data);

    @Query("DELETE from media_follow_table where id = :id")
    void cancelFollow(String id);

    @Query("SELECT * from media_follow_table")
    List<MediaFollowData> getFollowRecords();

    @Query("DELETE from media_follow_table")
    public void deleteAllFollowData();

    /**
     * Returns null when the id has no stored follow row, so a null result means "not followed".
     */
    @Query("SELECT * from media_follow_table where id = :id")
    MediaFollowData queryFollow(String id);


}
