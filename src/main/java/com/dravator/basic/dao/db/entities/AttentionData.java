/*
 * Room row for one followed reporter or media account, keyed only by id.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Because id alone is the key, saving the same id with type 0 and then type 1 leaves one row
 * holding the later type.
 */
@Entity(tableName = "attention_table", primaryKeys = {"id"})
public class AttentionData {

    /**
     * 关注的记者或媒体id  id
     */
    @NonNull
    private String id;

    /**
     * 0:记者，1：媒体
     */
    private int type;

    public AttentionData(int type, @NonNull String id) {
        this.type = type;
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
