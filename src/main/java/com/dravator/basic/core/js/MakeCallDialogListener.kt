/*
 * Dialog listener that passes the stored phone number to PhoneUtils.dial when the user confirms;
 * cancel and content input do nothing.
 */
package com.dravator.basic.core.js

import com.blankj.utilcode.util.PhoneUtils
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

class MakeCallDialogListener(private val phone: String) : CommonDialog.OnDialogClickListener {
    override fun onConfirmClick() {
        PhoneUtils.dial(phone)
    }

    override fun onCancelClick() {

    }

    override fun onContentInput(content: String?) {

    }
}
