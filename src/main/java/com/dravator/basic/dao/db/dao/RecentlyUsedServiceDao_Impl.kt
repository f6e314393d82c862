/*
 * Keeps recently used services in recently_used_service_table, each row an id plus a ServiceBean
 * stored as text. A ServiceJsonSerializer held in a field turns the ServiceBean into a string when
 * the insert adapter binds a row, and back into an object when getAll rebuilds rows, so the two
 * directions must stay paired. addService inserts or replaces a row, getAll reads every row, and
 * delete removes one row by id. Writes run in a transaction through performBlocking; reads run
 * read-only.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData
import com.dravator.basic.dao.db.entities.ServiceJsonSerializer
import com.dravator.basic.dao.model.response.user.ServiceBean

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST")
class RecentlyUsedServiceDao_Impl : RecentlyUsedServiceDao {
    private val __serviceJsonSerializer: ServiceJsonSerializer = ServiceJsonSerializer()
    private val __db: RoomDatabase
    private val __insertAdapterOfRecentlyUsedServiceData: EntityInsertAdapter<RecentlyUsedServiceData>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfRecentlyUsedServiceData = object : EntityInsertAdapter<RecentlyUsedServiceData>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recently_used_service_table` (`id`,`serviceBean`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RecentlyUsedServiceData) {
                statement.bindText(1, entity.id)
                // A null from the serializer is stored as SQL NULL rather than as text.
                val _tmp: String? = __serviceJsonSerializer.objectToString(entity.serviceBean)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp)
                }
            }
        }
    }

    public override fun addService(data: RecentlyUsedServiceData) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfRecentlyUsedServiceData.insert(_connection, data)
        }
    }

    public override fun getAll(): List<RecentlyUsedServiceData> {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM recently_used_service_table")
            try {
                val _result: MutableList<RecentlyUsedServiceData> = mutableListOf<RecentlyUsedServiceData>()
                while (_stmt.step()) {
                    val _item: RecentlyUsedServiceData
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmp: String?
                    if (_stmt.isNull(1)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(1)
                    }
                    val _tmpServiceBean: ServiceBean?
                    val _converted: ServiceBean? = __serviceJsonSerializer.stringToObject(_tmp)
                    // If decoding yields null for any row, error throws IllegalStateException and
                    // getAll returns no list at all, not a shorter one.
                    if (_converted == null) {
                        error("Expected NON-NULL 'com.dravator.basic.dao.model.response.user.ServiceBean', but it was NULL.")
                    } else {
                        _tmpServiceBean = _converted
                    }
                    _item = RecentlyUsedServiceData(_tmpId, _tmpServiceBean)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun delete(id: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM recently_used_service_table WHERE id = ?")
            try {
                val _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Deleting an id that has no row changes nothing and raises no error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Reports no converter classes; the serializer used here is created directly in this
         * class's field.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<Any>>()
    }
}
