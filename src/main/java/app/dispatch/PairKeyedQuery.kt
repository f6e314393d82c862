/*
 * Looks up single rows by two string keys in three tables or, for the remaining opcodes, passes a
 * joined label to a semantics receiver. Each query prepares a statement on the SQLiteConnection
 * given as input, binds firstKey and secondKey to the two placeholders in that order, maps only
 * the first row to an entity and closes the statement in finally. A query with no match returns
 * null, and the semantics branches return Unit.
 */
package app.dispatch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.VUUVV
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dravator.basic.dao.db.entities.LivePwdVerData
import com.dravator.basic.dao.db.entities.NRRPraiseData
import com.dravator.basic.dao.db.entities.RewardGiftRecordData

// Runs the query or semantics update selected by opcode with two string keys.
class PairKeyedQuery(val firstKey: String?, val secondKey: String?, val opcode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (opcode) {
        0 -> run {
            val stmt = (input as SQLiteConnection).prepare("SELECT * from live_pwd_ver_table where liveId = ? and userId = ?")
            try {
                // A null key is bound as NULL, which never equals anything in SQL, so the query
                // then finds no row and returns null.
                if (firstKey != null) stmt.bindText(1, firstKey) else stmt.bindNull(1)
                if (secondKey != null) stmt.bindText(2, secondKey) else stmt.bindNull(2)
                // Column indexes are resolved before stepping, so a missing column throws instead
                // of reading the wrong slot.
                val _columnIndexOfLiveId = getColumnIndexOrThrow(stmt, "liveId")
                val _columnIndexOfUserId = getColumnIndexOrThrow(stmt, "userId")
                val _columnIndexOfPassword = getColumnIndexOrThrow(stmt, "password")
                val _result: LivePwdVerData?
                if (stmt.step()) {
                  val _tmpLiveId: String
                  _tmpLiveId = stmt.getText(_columnIndexOfLiveId)
                  val _tmpUserId: String
                  _tmpUserId = stmt.getText(_columnIndexOfUserId)
                  val _tmpPassword: String
                  _tmpPassword = stmt.getText(_columnIndexOfPassword)
                  // The constructor takes userId before liveId, the reverse of the order the
                  // columns are read, so the values are passed by constructor position.
                  _result = LivePwdVerData(_tmpUserId,_tmpLiveId,_tmpPassword)
                } else {
                  _result = null
                }
                _result
            } finally {
                stmt.close()
            }
        }
        1 -> run {
            val stmt = (input as SQLiteConnection).prepare("SELECT * from nrr_praise_table where id = ? and userId = ?")
            try {
                if (firstKey != null) stmt.bindText(1, firstKey) else stmt.bindNull(1)
                if (secondKey != null) stmt.bindText(2, secondKey) else stmt.bindNull(2)
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _columnIndexOfUserId = getColumnIndexOrThrow(stmt, "userId")
                val _result: NRRPraiseData?
                if (stmt.step()) {
                  val _tmpId: String
                  _tmpId = stmt.getText(_columnIndexOfId)
                  // Only the id goes through the constructor; userId may be NULL in this table, so
                  // it is read behind an isNull check and set on the object afterwards.
                  _result = NRRPraiseData(_tmpId)
                  val _tmp: String?
                  if (stmt.isNull(_columnIndexOfUserId)) {
                    _tmp = null
                  } else {
                    _tmp = stmt.getText(_columnIndexOfUserId)
                  }
                  _result.userId = _tmp
                } else {
                  _result = null
                }
                _result
            } finally {
                stmt.close()
            }
        }
        2 -> run {
            val stmt = (input as SQLiteConnection).prepare("SELECT * from reward_gift_record_table where giftId = ? and userId = ?")
            try {
                if (firstKey != null) stmt.bindText(1, firstKey) else stmt.bindNull(1)
                if (secondKey != null) stmt.bindText(2, secondKey) else stmt.bindNull(2)
                val _columnIndexOfGiftId = getColumnIndexOrThrow(stmt, "giftId")
                val _columnIndexOfUserId = getColumnIndexOrThrow(stmt, "userId")
                val _columnIndexOfRecordNum = getColumnIndexOrThrow(stmt, "recordNum")
                val _columnIndexOfCountDownValue = getColumnIndexOrThrow(stmt, "countDownValue")
                val _columnIndexOfCountDownTime = getColumnIndexOrThrow(stmt, "countDownTime")
                val _columnIndexOfSaveTime = getColumnIndexOrThrow(stmt, "saveTime")
                val _result: RewardGiftRecordData?
                if (stmt.step()) {
                  // The record starts from the no-argument constructor and is filled one field at
                  // a time.
                  _result = RewardGiftRecordData()
                  val _tmpGiftId: String?
                  _tmpGiftId = stmt.getText(_columnIndexOfGiftId)
                  _result.giftId = _tmpGiftId
                  val _tmpUserId: String?
                  _tmpUserId = stmt.getText(_columnIndexOfUserId)
                  _result.userId = _tmpUserId
                  val _tmpRecordNum: Int
                  // recordNum is read as a 64-bit value and narrowed to Int; toInt keeps only the
                  // low 32 bits, so a stored 4294967297 becomes 1.
                  _tmpRecordNum = stmt.getLong(_columnIndexOfRecordNum).toInt()
                  _result.recordNum = _tmpRecordNum
                  val _tmpCountDownValue: Long
                  _tmpCountDownValue = stmt.getLong(_columnIndexOfCountDownValue)
                  _result.countDownValue = _tmpCountDownValue
                  val _tmpCountDownTime: Long
                  _tmpCountDownTime = stmt.getLong(_columnIndexOfCountDownTime)
                  _result.countDownTime = _tmpCountDownTime
                  val _tmpSaveTime: String?
                  if (stmt.isNull(_columnIndexOfSaveTime)) {
                    _tmpSaveTime = null
                  } else {
                    _tmpSaveTime = stmt.getText(_columnIndexOfSaveTime)
                  }
                  _result.saveTime = _tmpSaveTime
                } else {
                  _result = null
                }
                _result
            } finally {
                stmt.close()
            }
        }
        3 -> run {
                    (input as SemanticsPropertyReceiver).VUUVV(firstKey + ", " + secondKey)
                    Unit
                }
        4 -> run {
                    (input as SemanticsPropertyReceiver).VUUVV(firstKey + ", " + secondKey)
                    Unit
                }
        else -> run {
                    (input as SemanticsPropertyReceiver).VUUVV(firstKey + ", " + secondKey)
                    Unit
                }
    }
}
