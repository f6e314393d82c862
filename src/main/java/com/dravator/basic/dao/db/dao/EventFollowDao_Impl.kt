/*
 * Stores followed event ids in event_follow_table, one id column per row. follow and followList
 * upsert through an insert adapter built in init, while cancelFollow, getFollowRecords and
 * deleteAllFollowData prepare, step and close their own statements. Writes run through
 * performBlocking on a writable connection in a transaction, and the list read runs on a read-only
 * connection.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.db.entities.EventFollowData

@Suppress("UNCHECKED_CAST")
public class EventFollowDao_Impl(
  __db: RoomDatabase,
) : EventFollowDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEventFollowData: EntityInsertAdapter<EventFollowData>
  init {
    this.__db = __db
    this.__insertAdapterOfEventFollowData = object : EntityInsertAdapter<EventFollowData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `event_follow_table` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: EventFollowData) {
        statement.bindText(1, entity.id)
      }
    }
  }

  public override fun follow(data: EventFollowData?) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfEventFollowData.insert(_connection, data)
    }
  }

  /**
   * All rows of the list are inserted inside one transaction, so an exception partway rolls back
   * the rows already written.
   */
  public override fun followList(list: List<EventFollowData>?) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfEventFollowData.insert(_connection, list)
    }
  }

  public override fun cancelFollow(id: String?) {
    val _sql: String = "DELETE FROM event_follow_table WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null id binds NULL, and id = NULL is never true in SQL, so cancelFollow(null) deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFollowRecords(): List<EventFollowData> {
    val _sql: String = "SELECT * FROM event_follow_table"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<EventFollowData> = mutableListOf()
        // Each stepped row becomes one EventFollowData; an empty table gives an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: EventFollowData
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _item = EventFollowData(_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllFollowData() {
    val _sql: String = "DELETE FROM event_follow_table"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This DELETE has no WHERE clause, so its single step removes every row.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
