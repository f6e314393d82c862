/*
 * Dialog listener that dials a phone number on confirm and ignores cancel and content input.
 */
package com.dravator.basic.core.js

import com.blankj.utilcode.util.PhoneUtils
import com.dravator.xinhuasdk.widget.dialog.CommonDialog
import kotlin.jvm.internal.Ref

class PhoneCallDialogListener(private val phone: Ref.ObjectRef<String>) : CommonDialog.OnDialogClickListener {
    override fun onCancelClick() {
    }

    override fun onConfirmClick() {
        // Reads the ref at click time, so a number set after construction is the one dialed.
        PhoneUtils.dial(phone.element)
    }

    override fun onContentInput(content: String) {
    }
}
