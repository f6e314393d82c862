/*
 * Adapts CommonDialog's click listener to a single lambda: confirm passes 1 and cancel passes 0,
 * while typed content is ignored.
 */
package com.dravator.basic.core.base

import com.dravator.xinhuasdk.widget.dialog.CommonDialog

class DialogClickCallback(private val callback: (Int) -> Unit) : CommonDialog.OnDialogClickListener {

    override fun onConfirmClick() {
        callback.invoke(1)
    }

    override fun onCancelClick() {
        callback.invoke(0)
    }

    override fun onContentInput(content: String?) {
    }
}
