/*
 * Saves and reads per-user gift records and purges old ones by save time.
 */
package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.RewardGiftRecordData;

@Dao
public interface RewardGiftRecordDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addRecord(RewardGiftRecordData data);

    @Query("SELECT * from reward_gift_record_table where giftId = :giftId and userId = :userId")
    RewardGiftRecordData getGiftRecord(String giftId, String userId);

    /**
     * saveTime is a string column, so the comparison is textual: "9" sorts after "10". Time values
     * need a fixed-width format for the cutoff to work.
     */
    @Query("DELETE from reward_gift_record_table where saveTime < :time")
    void deleteOldRecord(String time);
}
