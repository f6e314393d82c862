/*
 * Room row holding a per-user gift record, keyed by giftId and userId, with a count, two countdown
 * numbers and a save time. It has no explicit constructor, so Room builds it with the default one
 * and fills the fields through the setters. The DAO's deleteOldRecord removes rows by comparing
 * saveTime.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "reward_gift_record_table", primaryKeys = {"giftId", "userId"})
public class RewardGiftRecordData  {

    /**
     * 礼物ID
     */
    @NonNull
    private String giftId;

    /**
     * 用户ID
     */
    @NonNull
    private String userId;

    private int recordNum;

    private long countDownValue;

    private long countDownTime;

    // Stored as text; RewardGiftRecordDao.deleteOldRecord compares it as a string against a
    // cutoff, so its format decides which rows count as old.
    private String saveTime;

    public long getCountDownTime() {
        return countDownTime;
    }

    public long getCountDownValue() {
        return countDownValue;
    }

    @NonNull
    public String getGiftId() {
        return giftId;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public String getSaveTime() {
        return saveTime;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCountDownValue(long countDownValue) {
        this.countDownValue = countDownValue;
    }

    public void setGiftId(@NonNull String giftId) {
        this.giftId = giftId;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // Renders all six fields for logging, e.g. RewardGiftRecordData{giftId='g1', userId='u1',
        // recordNum=2, ...}.
        return "RewardGiftRecordData{" +
                "giftId='" + giftId + '\'' +
                ", userId='" + userId + '\'' +
                ", recordNum=" + recordNum +
                ", countDownValue=" + countDownValue +
                ", countDownTime=" + countDownTime +
                ", saveTime='" + saveTime + '\'' +
                '}';
    }
}
