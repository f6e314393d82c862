/*
 * Declares Room's attention_table operations: replace-on-conflict inserts of one or many rows, a
 * delete of one entity, a row count, a lookup by type and id, and a full wipe, which Room turns
 * into a generated implementation.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravator.basic.dao.db.entities.AttentionData

@Dao
interface AttentionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun attention(data: AttentionData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<AttentionData>)

    @Delete
    fun cancelAttention(userData: AttentionData)

    @Query("SELECT COUNT(*) FROM attention_table")
    fun allCount(): Int

    @Query("SELECT * from attention_table where type = :type and id = :id")
    fun queryAttention(type: Int, id: String): AttentionData?

    @Query("DELETE FROM attention_table")
    fun deleteAll()
}
