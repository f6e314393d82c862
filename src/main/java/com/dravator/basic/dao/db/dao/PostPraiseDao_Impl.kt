/*
 * Stores and reads praise records in post_praise_table, each a text id plus an integer type,
 * through a RoomDatabase supplied at construction. Writes go through two statement adapters built
 * once in the constructor. An insert-or-replace adapter serves both insertAll and addPraise, and a
 * delete adapter keyed on id serves cancelPraise. Every method runs its SQL inside
 * performBlocking: writes are requested read-write inside a transaction, and reads are requested
 * read-only outside one. Each hand-prepared statement is closed in a finally block, so an
 * exception during binding or stepping still releases it.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dravator.basic.dao.db.entities.PostPraiseData

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST")
class PostPraiseDao_Impl : PostPraiseDao {
    private val __db: RoomDatabase
    private val __insertAdapterOfPostPraiseData: EntityInsertAdapter<PostPraiseData>
    private val __deleteAdapterOfPostPraiseData: EntityDeleteOrUpdateAdapter<PostPraiseData>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfPostPraiseData = object : EntityInsertAdapter<PostPraiseData>() {
            // OR REPLACE makes an insert that clashes with an existing row's key overwrite that
            // row instead of failing, so saving the same praise twice does not throw.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `post_praise_table` (`id`,`type`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: PostPraiseData) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.type.toLong())
            }
        }
        // Deletion matches on id alone, so cancelPraise removes the row whatever type the passed
        // entity carries.
        this.__deleteAdapterOfPostPraiseData = object : EntityDeleteOrUpdateAdapter<PostPraiseData>() {
            protected override fun createQuery(): String = "DELETE FROM `post_praise_table` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PostPraiseData) {
                statement.bindText(1, entity.id)
            }
        }
    }

    public override fun insertAll(list: List<PostPraiseData>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfPostPraiseData.insert(_connection, list)
        }
    }

    public override fun addPraise(data: PostPraiseData) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfPostPraiseData.insert(_connection, data)
        }
    }

    public override fun cancelPraise(praiseData: PostPraiseData) {
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfPostPraiseData.handle(_connection, praiseData)
        }
    }

    public override fun queryPraise(type: Int, id: String): PostPraiseData? {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM post_praise_table WHERE type = ? AND id = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, type.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                val _result: PostPraiseData?
                if (_stmt.step()) {
                    val _tmpId: String
                    // SELECT * returns columns in table order, with id at index 0 and type at
                    // index 1, the same order the insert adapter writes them.
                    _tmpId = _stmt.getText(0)
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(1).toInt()
                    // The entity constructor takes type before id, the reverse of column order.
                    _result = PostPraiseData(_tmpType, _tmpId)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun allCount(): Int {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM post_praise_table")
            try {
                val _result: Int
                // COUNT(*) always yields exactly one row, so the zero fallback is reached only if
                // step reports no row.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteAll() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM post_praise_table")
            try {
                // A single step runs the unconditional delete; there are no rows to read back.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<Any>>()
    }
}
