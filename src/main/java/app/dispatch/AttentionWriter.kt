package app.dispatch

import androidx.sqlite.SQLiteConnection
import com.dravator.basic.dao.db.dao.AttentionDao_Impl
import com.dravator.basic.dao.db.entities.AttentionData

// Opcode 0 hands the record to the delete adapter, any other opcode inserts it.
class AttentionWriter(val dao: AttentionDao_Impl, val data: AttentionData, val opcode: Int) : (Any?) -> Any? {
    /**
     * The mapping is reversed from PostPraiseWriter: here 0 deletes and any other value inserts.
     * Both branches return Unit.
     */
    override fun invoke(input: Any?): Any? = when (opcode) {
        0 -> run {
            dao.__deleteAdapterOfAttentionData.handle(input as SQLiteConnection, data)
            Unit
        }
        else -> run {
            dao.__insertAdapterOfAttentionData.insert(input as SQLiteConnection, data)
            Unit
        }
    }
}
