/*
 * Carries out the RecordDao calls on a RoomDatabase for the record table, which has id and content
 * columns. Inserts and per-record deletes go through two statement adapters built once in the
 * constructor. The read, count and clear-all calls prepare their SQL on the connection each time
 * and close it in a finally block. Every call runs through performBlocking, so the calling thread
 * waits until the database work ends.
 */
package com.cynovel.statistics.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST")
class RecordDao_Impl : RecordDao {
    private val __db: RoomDatabase
    private val __insertAdapterOfRecordModel: EntityInsertAdapter<RecordModel>
    private val __deleteAdapterOfRecordModel: EntityDeleteOrUpdateAdapter<RecordModel>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfRecordModel = object : EntityInsertAdapter<RecordModel>() {
            // nullif turns a bound id of 0 into NULL, which for an integer primary key lets SQLite
            // pick a fresh id; any other id is stored as given, and OR ABORT makes a clash with an
            // existing id fail the insert.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `record` (`id`,`content`) VALUES (nullif(?, 0),?)"

            protected override fun bind(statement: SQLiteStatement, entity: RecordModel) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.content)
            }
        }
        this.__deleteAdapterOfRecordModel = object : EntityDeleteOrUpdateAdapter<RecordModel>() {
            protected override fun createQuery(): String = "DELETE FROM `record` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: RecordModel) {
                statement.bindLong(1, entity.id)
            }
        }
    }

    public override fun inset(model: RecordModel) {
        // The false and true flags ask for a writable connection inside a transaction, so a failed
        // insert leaves the table as it was.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfRecordModel.insert(_connection, model)
        }
    }

    public override fun getAll(): List<RecordModel> {
        val _sql: String = "select * from record"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Looking the columns up by name keeps the mapping right whatever column order
                // select * returns, and a missing column throws instead of being read wrongly.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _result: MutableList<RecordModel> = mutableListOf()
                while (_stmt.step()) {
                    val _item: RecordModel
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    _item = RecordModel(_tmpId, _tmpContent)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteAll() {
        val _sql: String = "delete from record"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun delete(records: List<RecordModel>) {
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfRecordModel.handleMultiple(_connection, records)
        }
    }

    public override fun count(): Int {
        val _sql: String = "select count(*) from record"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // count(*) gives one row, so the 0 branch only covers a statement that yields
                // none; with 3 records, getLong(0) is 3 and toInt returns 3.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
