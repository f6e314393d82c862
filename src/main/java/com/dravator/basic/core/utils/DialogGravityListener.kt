/*
 * Left-aligns a dialog's message text and sets 1.4x line spacing when the dialog is shown. The
 * dialog is read from a shared reference holder at show time, not when the listener is created.
 */
package com.dravator.basic.core.utils

import android.content.DialogInterface
import android.view.Gravity
import com.dravator.xinhuasdk.widget.dialog.CommonDialog
import kotlin.jvm.internal.Ref

class DialogGravityListener(
    @JvmField val dialogRef: Ref.ObjectRef<*>,
    @JvmField val listenerIndex: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        when (listenerIndex) {
            0 -> {
                (dialogRef.element as CommonDialog?)?.messageView?.apply {
                    gravity = Gravity.START
                    setLineSpacing(0f, 1.4f)
                }
            }
            else -> {
                (dialogRef.element as CommonDialog?)?.messageView?.apply {
                    gravity = Gravity.START
                    setLineSpacing(0f, 1.4f)
                }
            }
        }
    }
}
