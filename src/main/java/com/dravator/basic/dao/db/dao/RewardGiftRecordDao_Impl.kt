/*
 * Saves and looks up reward gift records in reward_gift_record_table, with queries keyed by a gift
 * id and a user id, plus count-down values and a text saveTime. addRecord writes through an
 * insert-or-replace adapter built once in the constructor. getGiftRecord returns the first
 * matching row or null, and deleteOldRecord removes rows whose saveTime sorts before a given
 * string. All database work goes through performBlocking on the supplied RoomDatabase, with writes
 * as transactions and reads as read-only.
 */
package com.dravator.basic.dao.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dravator.basic.dao.db.entities.RewardGiftRecordData

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST")
class RewardGiftRecordDao_Impl : RewardGiftRecordDao {
    private val __db: RoomDatabase
    private val __insertAdapterOfRewardGiftRecordData: EntityInsertAdapter<RewardGiftRecordData>

    constructor(__db: RoomDatabase) {
        this.__db = __db
        this.__insertAdapterOfRewardGiftRecordData = object : EntityInsertAdapter<RewardGiftRecordData>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reward_gift_record_table` (`giftId`,`userId`,`recordNum`,`countDownValue`,`countDownTime`,`saveTime`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RewardGiftRecordData) {
                statement.bindText(1, entity.giftId)
                statement.bindText(2, entity.userId)
                statement.bindLong(3, entity.recordNum.toLong())
                // countDownValue is widened to Long for storage; on the read path it passes back
                // through Int, so only values in Int range come back unchanged.
                statement.bindLong(4, entity.countDownValue.toLong())
                statement.bindLong(5, entity.countDownTime)
                // saveTime may be null; it is then stored as SQL NULL, which deleteOldRecord's
                // comparison never matches.
                val _tmpSaveTime: String? = entity.saveTime
                if (_tmpSaveTime == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpSaveTime)
                }
            }
        }
    }

    public override fun addRecord(data: RewardGiftRecordData) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfRewardGiftRecordData.insert(_connection, data)
        }
    }

    public override fun getGiftRecord(giftId: String, userId: String): RewardGiftRecordData? {
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM reward_gift_record_table WHERE userId = ? AND giftId = ?")
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, giftId)
                val _result: RewardGiftRecordData?
                if (_stmt.step()) {
                    val _tmpGiftId: String
                    _tmpGiftId = _stmt.getText(0)
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(1)
                    val _tmpRecordNum: Int
                    _tmpRecordNum = _stmt.getLong(2).toInt()
                    val _tmpCountDownValue: Int
                    _tmpCountDownValue = _stmt.getLong(3).toInt()
                    val _tmpCountDownTime: Long
                    _tmpCountDownTime = _stmt.getLong(4)
                    val _tmpSaveTime: String?
                    if (_stmt.isNull(5)) {
                        _tmpSaveTime = null
                    } else {
                        _tmpSaveTime = _stmt.getText(5)
                    }
                    // The record has a no-argument constructor, so each column is copied onto a
                    // fresh instance by property assignment.
                    _result = RewardGiftRecordData().also { it.giftId = _tmpGiftId; it.userId = _tmpUserId; it.recordNum = _tmpRecordNum; it.countDownValue = _tmpCountDownValue.toLong(); it.countDownTime = _tmpCountDownTime; it.saveTime = _tmpSaveTime }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteOldRecord(time: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM reward_gift_record_table WHERE saveTime < ?")
            try {
                val _argIndex: Int = 1
                _stmt.bindText(_argIndex, time)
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
