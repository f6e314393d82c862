/*
 * Writes and reads nrr_praise_table rows holding an id and an optional userId. praise upserts
 * through an adapter built in init. query binds id and userId, reads at most the first row and
 * closes its statement in finally. praise runs in a transaction on a writable connection, and
 * query runs on a read-only one.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.db.entities.NRRPraiseData

@Suppress("UNCHECKED_CAST")
public class NrrPraiseDao_Impl(
  __db: RoomDatabase,
) : NrrPraiseDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNRRPraiseData: EntityInsertAdapter<NRRPraiseData>
  init {
    this.__db = __db
    this.__insertAdapterOfNRRPraiseData = object : EntityInsertAdapter<NRRPraiseData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `nrr_praise_table` (`id`,`userId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NRRPraiseData) {
        statement.bindText(1, entity.id)
        // A null userId is stored as SQL NULL.
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserId)
        }
      }
    }
  }

  public override fun praise(data: NRRPraiseData) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNRRPraiseData.insert(_connection, data)
    }
  }

  /**
   * An override inherits the interface's default for userId, so query(id) still uses UserCache's
   * user.
   */
  public override fun query(id: String?, userId: String?): NRRPraiseData? {
    val _sql: String = "SELECT * from nrr_praise_table where id = ? and userId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        _argIndex = 2
        // Binding NULL gives userId = NULL, which is never true, so rows saved with a null userId
        // are never returned. For example, praise(NRRPraiseData("p1", null)) followed by
        // query("p1", null) yields null.
        if (userId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, userId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: NRRPraiseData?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          _result = NRRPraiseData(_tmpId, _tmpUserId)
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
