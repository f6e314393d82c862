/*
 * Declares Room's post_praise_table operations: replace-on-conflict inserts of one or many rows, a
 * delete matched on the entity's primary key, a row count, a lookup by type and id, and a full
 * wipe.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravator.basic.dao.db.entities.PostPraiseData

@Dao
interface PostPraiseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addPraise(data: PostPraiseData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<PostPraiseData>)

    @Delete
    fun cancelPraise(data: PostPraiseData)

    @Query("SELECT COUNT(*) FROM post_praise_table")
    fun allCount(): Int

    @Query("SELECT * from post_praise_table where type = :type and id = :id")
    fun queryPraise(type: Int, id: String): PostPraiseData?

    @Query("DELETE FROM post_praise_table")
    fun deleteAll()
}
