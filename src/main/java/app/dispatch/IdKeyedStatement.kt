/*
 * Runs one of several single-key actions chosen by opcode, treating the invoke argument as
 * whatever that action needs: an open SQLiteConnection for the row deletes and the media-follow
 * lookup, a SupportSQLiteDatabase for raw SQL, or a Boolean for speech. Each statement is
 * prepared, bound with the key as its only parameter and closed in a finally block, so a step that
 * throws still releases it. Deletes yield Unit, and the lookup yields a row object or null.
 */
package app.dispatch

import android.os.Handler
import android.speech.tts.TextToSpeech
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.utils.SystemTTSManager
import com.dravator.basic.core.utils.SystemTtsRunnable
import com.dravator.basic.dao.model.response.user.MediaFollowData

// Runs the action selected by opcode with a single string key.
class IdKeyedStatement(val key: String?, val opcode: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (opcode) {
        0 -> run {
            val stmt = (input as SQLiteConnection).prepare("DELETE from common_service_table where id = ?")
            try {
                // A null key is bound as SQL NULL, and since NULL = NULL is never true in SQL,
                // such a call deletes no rows.
                if (key != null) stmt.bindText(1, key) else stmt.bindNull(1)
                stmt.step()
                Unit
            } finally {
                stmt.close()
            }
        }
        1 -> run {
            val stmt = (input as SQLiteConnection).prepare("DELETE from event_follow_table where id = ?")
            try {
                if (key != null) stmt.bindText(1, key) else stmt.bindNull(1)
                stmt.step()
                Unit
            } finally {
                stmt.close()
            }
        }
        2 -> run {
            val stmt = (input as SQLiteConnection).prepare("DELETE from media_follow_table where id = ?")
            try {
                if (key != null) stmt.bindText(1, key) else stmt.bindNull(1)
                stmt.step()
                Unit
            } finally {
                stmt.close()
            }
        }
        3 -> run {
            val conn = input as SQLiteConnection
            val stmt = conn.prepare("SELECT * from media_follow_table where id = ?")
            try {
                if (key != null) stmt.bindText(1, key) else stmt.bindNull(1)
                // Resolving the column index throws if the result has no id column; only the first
                // matching row is read after this.
                val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                val _result: MediaFollowData?
                if (stmt.step()) {
                  val tmpId: String?
                  tmpId = stmt.getText(_columnIndexOfId)
                  _result = MediaFollowData(tmpId)
                } else {
                  // No matching row gives null rather than an exception.
                  _result = null
                }
                _result
            } finally {
                stmt.close()
            }
        }
        4 -> run {
            val stmt = (input as SQLiteConnection).prepare("DELETE from recently_used_service_table where id = ?")
            try {
                if (key != null) stmt.bindText(1, key) else stmt.bindNull(1)
                stmt.step()
                Unit
            } finally {
                stmt.close()
            }
        }
        5 -> run {
            // Removes every row whose saveTime is below the key; the key is bound as text, so when
            // saveTime holds text the comparison goes character by character and "9" counts as
            // greater than "10".
            val stmt = (input as SQLiteConnection).prepare("DELETE from reward_gift_record_table where saveTime < ?")
            try {
                if (key != null) stmt.bindText(1, key) else stmt.bindNull(1)
                stmt.step()
                Unit
            } finally {
                stmt.close()
            }
        }
        6 -> run {
            // Only logs the key after a fixed prefix; the input argument is not used.
            Logger.info("开始下载：" + key)
            Unit
        }
        // A null key throws NullPointerException at the !! before any SQL runs.
        7 -> run {
            (input as SupportSQLiteDatabase).execSQL(key!!)
        }
        else -> run {
            // Any opcode not matched above lands here and needs a Boolean input, otherwise the
            // cast throws ClassCastException.
            val flush = input as Boolean
            if (flush) {
                val mainHandler: Handler = SystemTTSManager.mainHandler
                val utteranceId = "tts_" + System.currentTimeMillis()
                // Speaks the key at once, dropping queued speech, under an id of "tts_" plus the
                // current milliseconds; if the tts reference is null the call is skipped.
                SystemTTSManager.tts?.speak(key, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
            } else {
                // A false input instead posts SystemTtsRunnable(1) to the main handler, so that
                // work runs later on the handler's thread rather than inside this call.
                SystemTTSManager.mainHandler.post(SystemTtsRunnable(1))
            }
            Unit
        }
    }
}
