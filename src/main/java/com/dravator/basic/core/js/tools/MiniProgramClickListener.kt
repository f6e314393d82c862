/*
 * Dialog listener that launches the mini program given by type, code and path when the user
 * confirms. Cancel and text input do nothing.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import com.dravator.basic.common.utils.WxMiniProgram
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

class MiniProgramClickListener(private val context: Context, private val code: String?, private val path: String?, private val miniprogramType: Int) : CommonDialog.OnDialogClickListener {
    override fun onCancelClick() {

    }

    override fun onConfirmClick() {
        WxMiniProgram.launchMiniProgram(context, miniprogramType, code, path)
    }

    override fun onContentInput(content: String) {
    }
}
