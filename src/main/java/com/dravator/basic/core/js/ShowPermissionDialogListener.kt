/*
 * Dialog listener that starts an AllRequest with the given context when the user confirms;
 * cancelling or entering content does nothing.
 */
package com.dravator.basic.core.js

import android.content.Context
import com.dravator.basic.common.shortcut.setting.AllRequest
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

class ShowPermissionDialogListener(private val context: Context) : CommonDialog.OnDialogClickListener {
    override fun onConfirmClick() {
        AllRequest(context).request()
    }

    override fun onCancelClick() {
    }

    override fun onContentInput(content: String?) {

    }
}
