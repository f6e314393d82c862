package app.dispatch

import androidx.sqlite.SQLiteConnection
import com.dravator.basic.dao.db.dao.PostPraiseDao_Impl
import com.dravator.basic.dao.db.entities.PostPraiseData

// Opcode 0 inserts the record, any other opcode hands it to the delete adapter.
class PostPraiseWriter(val dao: PostPraiseDao_Impl, val data: PostPraiseData, val opcode: Int) : (Any?) -> Any? {
    /**
     * Opcode 0 inserts. Every other value, including negatives, deletes. Both branches return
     * Unit, so callers get no row id or count.
     */
    override fun invoke(input: Any?): Any? = when (opcode) {
        0 -> run {
            dao.__insertAdapterOfPostPraiseData.insert(input as SQLiteConnection, data)
            Unit
        }
        else -> run {
            dao.__deleteAdapterOfPostPraiseData.handle(input as SQLiteConnection, data)
            Unit
        }
    }
}
