/*
 * execute stores the application context and asks for the microphone, handing the answer to an
 * ActionResultFunction that holds the page callback. onRecordResult needs a granted answer and a
 * stored context. It releases any earlier recorder, starts recording to a new cache file and
 * reports its path right away.
 */
package net.dravator.miniprogram.bridge.actions

import android.Manifest
import android.content.Context
import android.media.MediaRecorder
import com.dravator.basic.core.miniprogram.ActionResultFunction
import com.google.gson.JsonElement
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import java.io.File
import net.dravator.miniprogram.bridge.BridgeCallback

/** 开始录音: with the microphone allowed, records to a file in the cache until the recording is stopped. */
object StartRecord : MiniProgramAction {
    private var recorder: MediaRecorder? = null
    private var context: Context? = null

    override fun execute(context: Context, parameters: JsonElement?, callback: BridgeCallback) {
        // The application context outlives the calling page, so the later static callback can
        // still use it.
        this.context = context.applicationContext
        val onResult = ActionResultFunction(callback, 4)
        XXPermissions.with(context).permission(PermissionLists.getRecordAudioPermission())
            .request { granted, _ -> onResult(granted.isNotEmpty()) }
    }

    /** Granted: recording starts and the page gets the file path; refused: the page gets an error. */
    @JvmStatic
    fun onRecordResult(callback: BridgeCallback, granted: Boolean) {
        val context = context
        if (!granted || context == null) {
            callback.error("permission ${Manifest.permission.RECORD_AUDIO} denied")
            return
        }
        recorder?.release()
        val file = File(context.cacheDir, "record_${System.currentTimeMillis()}.aac")
        try {
            val newRecorder = MediaRecorder()
            recorder = newRecorder
            // Source, format, encoder and file must be set in this order before prepare and start.
            newRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            callback.success(file.absolutePath)
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            callback.error("record failed: ${e.message}")
        }
    }

    @JvmStatic
    fun onPermissionGranted(callback: (Any?) -> Any?, granted: Boolean) {
        callback(granted)
    }
}
