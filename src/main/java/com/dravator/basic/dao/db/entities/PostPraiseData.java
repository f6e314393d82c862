/*
 * Room row marking one post as praised, keyed only by post id.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * With id as the sole key, saving a post id again overwrites its type rather than adding a row.
 */
@Entity(tableName = "post_praise_table", primaryKeys = {"id"})
public class PostPraiseData {

    /**
     * 点赞帖子id
     */
    @NonNull
    private String id;

    /**
     * 0:作者用户，1：大V用户
     */
    private int type;

    public PostPraiseData(int type, @NonNull String id) {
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
