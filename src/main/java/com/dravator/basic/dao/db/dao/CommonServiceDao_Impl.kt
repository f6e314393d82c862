/*
 * Persists ServiceData rows in common_service_table and stores each ServiceBean as a text column
 * produced by ServiceJsonSerializer, rebuilding it on read. setList upserts through an insert
 * adapter built in init, while delete, deleteAll and getAll prepare their own statements. Writes
 * run through performBlocking on a writable connection in a transaction, and getAll runs on a
 * read-only one. Every statement is closed in finally.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.db.entities.ServiceData
import com.dravator.basic.dao.db.entities.ServiceJsonSerializer
import com.dravator.basic.dao.model.response.user.ServiceBean

@Suppress("UNCHECKED_CAST")
public class CommonServiceDao_Impl(
  __db: RoomDatabase,
) : CommonServiceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfServiceData: EntityInsertAdapter<ServiceData>

  /**
   * The insert adapter's bind and getAll both use this serializer, so writes and reads share the
   * same string form of ServiceBean.
   */
  private val serviceJsonSerializer: ServiceJsonSerializer = ServiceJsonSerializer()
  init {
    this.__db = __db
    this.__insertAdapterOfServiceData = object : EntityInsertAdapter<ServiceData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `common_service_table` (`id`,`serviceBean`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceData) {
        statement.bindText(1, entity.id)
        // When the serializer returns a null string, the column is stored as SQL NULL rather than
        // as text.
        val _tmp: String? = serviceJsonSerializer.objectToString(entity.serviceBean)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }
  }

  public override fun setList(list: List<ServiceData>?) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfServiceData.insert(_connection, list)
    }
  }

  public override fun delete(id: String?) {
    val _sql: String = "DELETE FROM common_service_table WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding NULL gives the clause id = NULL, which SQL never treats as true, so delete(null)
        // removes no rows.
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

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM common_service_table"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<ServiceData> {
    val _sql: String = "SELECT * FROM common_service_table"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServiceBean: Int = getColumnIndexOrThrow(_stmt, "serviceBean")
        val _result: MutableList<ServiceData> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceData
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServiceBean: ServiceBean?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfServiceBean)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfServiceBean)
          }
          _tmpServiceBean = serviceJsonSerializer.stringToObject(_tmp)
          // If the serializer gives no ServiceBean, error() throws IllegalStateException and ends
          // the whole read, so no partial list is returned; the finally block still closes the
          // statement.
          if (_tmpServiceBean == null) {
            error("Expected non-null com.dravator.basic.dao.model.response.user.ServiceBean, but found null for 'serviceBean' column in the SQLite result at index ${_columnIndexOfServiceBean}.")
          }
          // ServiceData is built with its no-argument constructor, and its properties are filled
          // afterwards.
          _item = ServiceData().apply { id = _tmpId; serviceBean = _tmpServiceBean }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
