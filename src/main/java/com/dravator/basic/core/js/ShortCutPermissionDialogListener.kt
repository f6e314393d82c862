/*
 * Dialog listener that starts an AllRequest with the given context on confirm and ignores the
 * other callbacks.
 */
package com.dravator.basic.core.js

import android.content.Context
import com.dravator.basic.common.shortcut.setting.AllRequest
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

class ShortCutPermissionDialogListener(private val context: Context) : CommonDialog.OnDialogClickListener {
    override fun onCancelClick() {

    }

    override fun onConfirmClick() {
        // A new request is created on every confirm click.
        AllRequest(context).start()
    }

    override fun onContentInput(content: String) {

    }
}
