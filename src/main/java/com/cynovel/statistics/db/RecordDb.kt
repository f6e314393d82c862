/*
 * Room database at schema version 1 whose only entity is RecordModel, reached through recordDao.
 */
package com.cynovel.statistics.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecordModel::class], version = 1, exportSchema = false)
abstract class RecordDb : RoomDatabase() {

    abstract fun recordDao(): RecordDao
}
