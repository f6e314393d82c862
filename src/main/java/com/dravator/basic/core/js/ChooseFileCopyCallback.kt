/*
 * Receives the files produced by FileCopyHelper and returns them to H5 wrapped in JsChooseFile, by
 * evaluating the generated callback JavaScript in the owner's web view fragment.
 */
package com.dravator.basic.core.js

import com.dravator.basic.common.http.bean.JsMediaFile
import com.dravator.basic.core.js.tools.FileCopyHelper
import com.dravator.basic.dao.model.others.jsbridge.JsChooseFile
import net.dravator.jssdk.JsCallback2

class ChooseFileCopyCallback(private val owner: XhJsCallback2, private val  callback: JsCallback2): FileCopyHelper.FileCopyCallback {
    override fun onFilesCopied(copiedFiles: List<JsMediaFile>) {
        owner.webViewFragment.evaluateJavascript(
            callback.getCallbackJsAction(
                JsChooseFile(copiedFiles)
            )
        )
    }
}
