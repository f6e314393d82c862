/*
 * Implements AttentionDao with SQLite statements run against a RoomDatabase. Two adapters, built
 * once in init, hold the insert and delete SQL and bind entity fields to placeholders. Every
 * method runs its work through performBlocking: writes use a writable connection inside a
 * transaction, and reads use a read-only connection without one. Each query method prepares a
 * statement, binds arguments, steps it and closes it in a finally block, so a step that throws
 * still releases the statement.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.db.entities.AttentionData

@Suppress("UNCHECKED_CAST")
public class AttentionDao_Impl(
  __db: RoomDatabase,
) : AttentionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAttentionData: EntityInsertAdapter<AttentionData>

  /**
   * The delete matches on id alone, so cancelAttention removes the row with that id whatever its
   * type is.
   */
  private val __deleteAdapterOfAttentionData: EntityDeleteOrUpdateAdapter<AttentionData>
  init {
    this.__db = __db
    this.__insertAdapterOfAttentionData = object : EntityInsertAdapter<AttentionData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `attention_table` (`type`,`id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AttentionData) {
        // Placeholder positions follow the INSERT column list: 1 is type, stored as an integer,
        // and 2 is id.
        statement.bindLong(1, entity.type.toLong())
        statement.bindText(2, entity.id)
      }
    }
    this.__deleteAdapterOfAttentionData = object : EntityDeleteOrUpdateAdapter<AttentionData>() {
      protected override fun createQuery(): String = "DELETE FROM `attention_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttentionData) {
        statement.bindText(1, entity.id)
      }
    }
  }

  public override fun attention(data: AttentionData) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAttentionData.insert(_connection, data)
    }
  }

  public override fun insertAll(list: List<AttentionData>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAttentionData.insert(_connection, list)
    }
  }

  public override fun cancelAttention(userData: AttentionData) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfAttentionData.handle(_connection, userData)
    }
  }

  public override fun allCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM attention_table"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields exactly one row, so step() is true here; the 0 fallback covers
        // only a statement that yields no row.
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

  public override fun queryAttention(type: Int, id: String): AttentionData? {
    val _sql: String = "SELECT * from attention_table where type = ? and id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // Column indexes come from the prepared statement's result columns, so a table without
        // type or id throws here before any row is read.
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: AttentionData?
        if (_stmt.step()) {
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _result = AttentionData(_tmpType, _tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM attention_table"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
