/*
 * Either fetches one row by a numeric type and a string id from the attention or post praise
 * table, or writes targetId into a text buffer. The two query branches bind type as an integer and
 * targetId as text, read the first row only and close the statement in finally, returning null
 * when nothing matches. The remaining branch works on a TextFieldBuffer passed as input and
 * returns Unit.
 */
package app.dispatch

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.VVUUUUVVV
import androidx.compose.ui.text.TextRange
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravator.basic.dao.db.entities.AttentionData
import com.dravator.basic.dao.db.entities.PostPraiseData

// Looks up a record by type and id, or edits a text buffer, depending on opcode.
class TypedLookup(val type: Int, val targetId: String, val opcode: Int) : (Any?) -> Any? {
    /**
     * Maps amount to type and item to targetId, and its opcode 2 falls through to the text buffer
     * branch.
     */
    constructor(item: String, amount: Int) : this(amount, item, opcode = 2)

    override fun invoke(input: Any?): Any? = when (opcode) {
        0 -> run {
            val _sql: String = "SELECT * from attention_table where type = ? and id = ?"
            val _stmt: SQLiteStatement = (input as SQLiteConnection).prepare(_sql)
            try {
                var _argIndex: Int = 1
                // targetId is a non-null String, so it is bound directly with no NULL case, unlike
                // the classes with nullable keys.
                _stmt.bindLong(_argIndex, type.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, targetId)
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: AttentionData?
                if (_stmt.step()) {
                  val _tmpType: Int
                  _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  // The constructor takes type then id, the same argument order used for
                  // PostPraiseData below even though that branch reads the columns in the opposite
                  // order.
                  _result = AttentionData(_tmpType,_tmpId)
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
              }
        }
        1 -> run {
            val _sql: String = "SELECT * from post_praise_table where type = ? and id = ?"
            val _stmt: SQLiteStatement = (input as SQLiteConnection).prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, type.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, targetId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _result: PostPraiseData?
                if (_stmt.step()) {
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpType: Int
                  _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                  _result = PostPraiseData(_tmpType,_tmpId)
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
              }
        }
        else -> run {
            val state = input as TextFieldBuffer
            val insertion = state.UVVUUU
            if (insertion != null) {
                // The range is packed as start in the high and end in the low 32 bits
                val packed = insertion.UVVVUUV
                // For packed 0x0000000300000007 the shift gives start 3 and the mask gives end 7,
                // and targetId is written between them.
                state.VVUUUUVVV((packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), targetId)
            } else {
                // When UVVUUU is null, start and end come from state.UVUVV through the two
                // TextRange helpers, and targetId is written there instead.
                state.VVUUUUVVV(TextRange.UVVUVVVVVVUUUV(state.UVUVV), TextRange.UVVVUUUUU(state.UVUVV), targetId)
            }
            TextRange.UVVUVVVVVVUUUV(state.UVUVV)
            if (type <= 0) {
                targetId.length
            }
            // The buffer branch returns Unit whatever path it took.
            Unit
        }
    }
}
