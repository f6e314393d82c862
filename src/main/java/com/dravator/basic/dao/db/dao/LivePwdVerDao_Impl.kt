/*
 * Stores liveId, userId and password records in live_pwd_ver_table and looks one up by liveId and
 * userId. addVerRecord upserts through an adapter built in init. getVerRecord binds both keys,
 * steps once and closes its statement in finally. The write runs in a transaction on a writable
 * connection, and the read runs on a read-only one.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.db.entities.LivePwdVerData

@Suppress("UNCHECKED_CAST")
public class LivePwdVerDao_Impl(
  __db: RoomDatabase,
) : LivePwdVerDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLivePwdVerData: EntityInsertAdapter<LivePwdVerData>
  init {
    this.__db = __db
    this.__insertAdapterOfLivePwdVerData = object : EntityInsertAdapter<LivePwdVerData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `live_pwd_ver_table` (`liveId`,`userId`,`password`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LivePwdVerData) {
        // All three columns are bound as text, in the order of the INSERT column list.
        statement.bindText(1, entity.liveId)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.password)
      }
    }
  }

  public override fun addVerRecord(data: LivePwdVerData?) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfLivePwdVerData.insert(_connection, data)
    }
  }

  public override fun getVerRecord(liveId: String?, userId: String?): LivePwdVerData? {
    val _sql: String = "SELECT * FROM live_pwd_ver_table WHERE liveId = ? AND userId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // If either key is null, NULL is bound; a comparison with NULL is never true in SQL, so
        // the lookup then returns null.
        if (liveId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, liveId)
        }
        _argIndex = 2
        if (userId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, userId)
        }
        val _columnIndexOfLiveId: Int = getColumnIndexOrThrow(_stmt, "liveId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _result: LivePwdVerData?
        if (_stmt.step()) {
          val _tmpLiveId: String
          _tmpLiveId = _stmt.getText(_columnIndexOfLiveId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpPassword: String
          _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          _result = LivePwdVerData(_tmpLiveId, _tmpUserId,
              _tmpPassword)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
