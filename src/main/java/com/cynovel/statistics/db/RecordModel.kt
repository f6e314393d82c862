package com.cynovel.statistics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Insert with id 0 to let SQLite assign the next id.
 */
@Entity(tableName = "record")
data class RecordModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long,

    @ColumnInfo
    var content: String
)
