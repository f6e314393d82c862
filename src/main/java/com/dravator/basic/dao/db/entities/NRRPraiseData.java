package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * A content the user praised, keyed on the content id; userId tells whose praise it is.
 */
@Entity(tableName = "nrr_praise_table", primaryKeys = {"id"})
public class NRRPraiseData {

    @NonNull
    private String id;

    private String userId;

    public NRRPraiseData(@NonNull String id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    @Ignore
    public NRRPraiseData(@NonNull String id) {
        this(id, null);
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
