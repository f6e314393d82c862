/*
 * Stores followed media ids in media_follow_table, one id per row. follow and followList upsert
 * through an insert adapter created in init. cancelFollow, queryFollow, getFollowRecords and
 * deleteAllFollowData each prepare a statement, bind any id, step it and close it in finally.
 * Writes go through performBlocking on a writable connection inside a transaction, and reads use a
 * read-only connection without one.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.model.response.user.MediaFollowData

@Suppress("UNCHECKED_CAST")
public class MediaFollowDao_Impl(
  __db: RoomDatabase,
) : MediaFollowDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMediaFollowData: EntityInsertAdapter<MediaFollowData>
  init {
    this.__db = __db
    this.__insertAdapterOfMediaFollowData = object : EntityInsertAdapter<MediaFollowData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `media_follow_table` (`id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: MediaFollowData) {
        statement.bindText(1, entity.id)
      }
    }
  }

  public override fun follow(data: MediaFollowData?) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMediaFollowData.insert(_connection, data)
    }
  }

  /**
   * The whole list is inserted in one transaction, so an exception partway rolls back the rows
   * already written.
   */
  public override fun followList(list: List<MediaFollowData>?) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMediaFollowData.insert(_connection, list)
    }
  }

  public override fun cancelFollow(id: String?) {
    val _sql: String = "DELETE FROM media_follow_table WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // For a null id, NULL is bound, and id = NULL never matches, so cancelFollow(null) deletes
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

  public override fun queryFollow(id: String?): MediaFollowData? {
    // LIMIT 1 stops at the first matching row, so the result is either one record or null.
    val _sql: String = "SELECT * FROM media_follow_table WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // As in cancelFollow, a null id matches no row, so queryFollow returns null.
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MediaFollowData?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _result = MediaFollowData(_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getFollowRecords(): List<MediaFollowData> {
    val _sql: String = "SELECT * FROM media_follow_table"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<MediaFollowData> = mutableListOf()
        // Rows are mapped one at a time; an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: MediaFollowData
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _item = MediaFollowData(_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllFollowData() {
    val _sql: String = "DELETE FROM media_follow_table"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step of this unfiltered DELETE removes every row in the table.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
