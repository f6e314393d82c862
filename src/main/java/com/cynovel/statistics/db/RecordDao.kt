/*
 * Room data-access contract for the record table: insert one row, read or delete every row, delete
 * a given list of rows, and count the rows.
 */
package com.cynovel.statistics.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RecordDao {

    @Insert
    fun inset(model: RecordModel)

    @Query("select * from record")
    fun getAll():  List<RecordModel>

    @Query("delete from record")
    fun deleteAll ()

    @Delete
    fun delete(records: List<RecordModel>)

    @Query("select count(*) from record")
    fun count(): Int
}
