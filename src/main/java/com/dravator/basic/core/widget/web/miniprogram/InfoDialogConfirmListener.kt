package com.dravator.basic.core.widget.web.miniprogram

import android.content.DialogInterface

/** The intro dialog closed: the page it held back may load. */
class InfoDialogConfirmListener(val view: X5MiniProgramWebView) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        view.loadLatch?.countDown()
    }
}
