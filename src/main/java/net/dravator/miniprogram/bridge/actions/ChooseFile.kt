/*
 * Lets the page pick documents through the system file chooser and returns them after copying.
 * execute builds a GET_CONTENT intent and hands the result handler to the fragment before
 * launching. The fragment's launcher later delivers the ActivityResult, whose URIs go to
 * FileCopier, and its listener answers the page with MPChooseFile.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.google.gson.JsonElement
import kotlin.jvm.JvmStatic
import net.dravator.miniprogram.FileCopier
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.beans.MPChooseFile
import net.dravator.miniprogram.bridge.BridgeCallback

public class ChooseFile(
    private val fragment: MiniProgramFragment,
) : MiniProgramAction {
    public companion object {

        /**
         * JvmStatic lets Java code call ChooseFile.create(fragment) without going through
         * Companion.
         */
        @JvmStatic
        public fun create(fragment: MiniProgramFragment): ChooseFile =
            ChooseFile(fragment = fragment)

    }

    override fun execute(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    ) {
        val allowMultiple =
            if (parameters !== null && parameters.isJsonObject && parameters.asJsonObject.has("isMultiple")) {
                // An object, array or null here makes asBoolean throw, and ActionDispatcher
                // reports that as an error. A string primitive is parsed instead, so only "true"
                // in any letter case selects multiple.
                parameters.asJsonObject.get("isMultiple").asBoolean
            } else {
                false
            }

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)

            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            type = "*/*"

            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    ("text/plain"),
                    ("application/pdf"),
                    ("application/vnd.openxmlformats-officedocument.wordprocessingml.document"), // .docx
                    ("application/msword"), // .doc
                    ("application/vnd.ms-excel"), // .xls
                    ("application/vnd.ms-powerpoint") // ppt
                )
            )
        }

        // The handler must be set before launch because the result arrives later through the
        // fragment. A second call before the first returns replaces it, so only the latest
        // callback is answered.
        fragment.resultCallback = {
            handleActivityResult(context, callback, it)
        }
        fragment.resultLauncher.launch(intent, null)
    }

    /** 处理文件选择结果 */
    private fun handleActivityResult(
        context: Context,
        callback: BridgeCallback,
        activityResult: ActivityResult,
    ) {
        val data = activityResult.data
        // Success is judged only by whether an Intent came back; the result code is not read.
        if (data != null) {
            val uris = mutableListOf<Uri>()

            val clipData = data.clipData
            // Multiple selections arrive in clipData and a single one in data, so three picked
            // files give three URIs from clipData.
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    uris.add(item.uri)
                }
            } else {
                data.data?.let { uris.add(it) }
            }


            if (uris.isNotEmpty()) { // 复制所有选中的文件
                // Failures from here on happen after execute has returned, so ActionDispatcher's
                // try/catch does not cover them.
                FileCopier(context, listener = {
                    handleFilesCopied(callback, it)
                }).copyFiles(uris.toTypedArray())
            } else {
                callback.error("选择文件失败")
            }
        } else {
            callback.error("选择文件失败")
        }
    }

    /** 所有文件复制完成后的回调 */
    private fun handleFilesCopied(
        callback: BridgeCallback,
        uris: List<Any>,
    ) {
        callback.success(
            data = MPChooseFile(uris)
        )
    }


}
