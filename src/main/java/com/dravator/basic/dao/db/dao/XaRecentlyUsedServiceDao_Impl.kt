/*
 * Records recently used services per user in xa_recently_used_service_table. Each row holds an id,
 * an optional userId and two objects stored as text, a MiniProgramBean and a ServiceBean. Two
 * serializers held in fields handle the text form: XaServiceJsonSerializer for the MiniProgramBean
 * column and ServiceJsonSerializer for the ServiceBean column. The insert adapter and
 * getCurrentUserAllService must use the same serializer for each column. addService inserts or
 * replaces through the adapter built in the constructor, and getCurrentUserAllService returns
 * every row stored for one user. Writes run in a transaction via performBlocking; the read runs
 * read-only.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dravator.basic.dao.db.entities.ServiceJsonSerializer
import com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData
import com.dravator.basic.dao.db.entities.XaServiceJsonSerializer
import com.dravator.basic.dao.model.response.user.MiniProgramBean
import com.dravator.basic.dao.model.response.user.ServiceBean

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST")
class XaRecentlyUsedServiceDao_Impl : XaRecentlyUsedServiceDao {
    /**
     * This serializer is used only for miniProgramBean, at bind position 3 on write and column
     * index 2 on read.
     */
    private val __xaServiceJsonSerializer: XaServiceJsonSerializer = XaServiceJsonSerializer()
    private val __serviceJsonSerializer: ServiceJsonSerializer = ServiceJsonSerializer()
    private val __db: RoomDatabase
    private val __insertAdapterOfXaRecentlyUsedServiceData: EntityInsertAdapter<XaRecentlyUsedServiceData>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfXaRecentlyUsedServiceData = object : EntityInsertAdapter<XaRecentlyUsedServiceData>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `xa_recently_used_service_table` (`id`,`userId`,`miniProgramBean`,`serviceBean`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: XaRecentlyUsedServiceData) {
                statement.bindText(1, entity.id)
                // A null userId is stored as SQL NULL, and such rows are never returned by
                // getCurrentUserAllService because userId = ? is never true for NULL.
                val _tmpUserId: String? = entity.userId
                if (_tmpUserId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUserId)
                }
                val _tmp: String? = __xaServiceJsonSerializer.objectToString(entity.miniProgramBean)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmp_1: String? = __serviceJsonSerializer.objectToString(entity.serviceBean)
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
            }
        }
    }

    public override fun addService(data: XaRecentlyUsedServiceData) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfXaRecentlyUsedServiceData.insert(_connection, data)
        }
    }

    public override fun getCurrentUserAllService(userId: String): List<XaRecentlyUsedServiceData> {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM xa_recently_used_service_table WHERE userId = ?")
            try {
                val _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                val _result: MutableList<XaRecentlyUsedServiceData> = mutableListOf<XaRecentlyUsedServiceData>()
                // Each step reads one row; bind positions on write are 1-based and read indexes
                // are 0-based, so column 3 on insert is index 2 here.
                while (_stmt.step()) {
                    val _item: XaRecentlyUsedServiceData
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpUserId: String?
                    if (_stmt.isNull(1)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(1)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(2)
                    }
                    val _tmpMiniProgramBean: MiniProgramBean?
                    val _converted: MiniProgramBean? = __xaServiceJsonSerializer.stringToObject(_tmp)
                    // Both object columns must decode to non-null; a failure on either bean in any
                    // row throws IllegalStateException, and the whole list is lost.
                    if (_converted == null) {
                        error("Expected NON-NULL 'com.dravator.basic.dao.model.response.user.MiniProgramBean', but it was NULL.")
                    } else {
                        _tmpMiniProgramBean = _converted
                    }
                    val _tmp_1: String?
                    if (_stmt.isNull(3)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(3)
                    }
                    val _tmpServiceBean: ServiceBean?
                    val _converted_1: ServiceBean? = __serviceJsonSerializer.stringToObject(_tmp_1)
                    if (_converted_1 == null) {
                        error("Expected NON-NULL 'com.dravator.basic.dao.model.response.user.ServiceBean', but it was NULL.")
                    } else {
                        _tmpServiceBean = _converted_1
                    }
                    // The entity is built from id alone, and the other three fields are assigned
                    // afterwards in the same order as the columns.
                    _item = XaRecentlyUsedServiceData(_tmpId).also { it.userId = _tmpUserId; it.miniProgramBean = _tmpMiniProgramBean; it.serviceBean = _tmpServiceBean }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Lists no converter classes; both serializers are constructed directly in this class's
         * fields.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<Any>>()
    }
}
