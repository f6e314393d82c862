/*
 * Room row recording the password a user entered for a live stream, with one row per liveId and
 * userId pair.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "live_pwd_ver_table", primaryKeys = {"liveId", "userId"})
public class LivePwdVerData {

    /**
     * 直播ID
     */
    @NonNull
    private String liveId;

    /**
     * 用户ID
     */
    @NonNull
    private String userId;

    /**
     * 密码
     */
    @NonNull
    private String password;


    // Arguments come in userId, liveId, password order, unlike the field order. Swapping the first
    // two strings still compiles but stores the key halves reversed. Room also uses this
    // constructor, matching parameters to fields by name.
    public LivePwdVerData(@NonNull String userId,@NonNull String liveId,@NonNull String password) {
        this.liveId = liveId;
        this.userId = userId;
        this.password = password;
    }
    @NonNull
    public String getLiveId() {
        return liveId;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setLiveId(@NonNull String liveId) {
        this.liveId = liveId;
    }

    public void setPassword(@NonNull String password) {
        this.password = password;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
