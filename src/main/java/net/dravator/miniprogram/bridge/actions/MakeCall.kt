/*
 * Reads phoneNumber from a JSON object parameter and shows it in a confirm dialog whose two
 * buttons share one listener built with the dial callback. The dial callback's success opens the
 * dialer and reports success to the page; its error passes straight through.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.dravator.basic.common.permission.PermissionDialogClickListener
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

/** 拨打电话: the user confirms the number, then the dialer opens with it. */
class MakeCall : MiniProgramAction {
    override fun execute(context: Context, parameters: JsonElement?, callback: BridgeCallback) {
        // A non-object parameter or a missing key gives null and ends in the error below.
        val number = parameters?.takeIf { it.isJsonObject }?.asJsonObject?.get("phoneNumber")?.asString
        if (number.isNullOrEmpty()) {
            callback.error("phoneNumber is empty")
            return
        }
        val dial = object : BridgeCallback {
            override fun success(data: Any?) {
                // NEW_TASK lets the dialer start from a context that is not an activity.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                callback.success()
            }

            override fun error(errorMessage: String, code: Int) = callback.error(errorMessage, code)
        }
        val listener = PermissionDialogClickListener(6, dial)
        AlertDialog.Builder(context).setMessage(number)
            .setPositiveButton("呼叫", listener).setNegativeButton("取消", listener).show()
    }

    companion object {
        @JvmStatic
        fun onDialogClick(callback: BridgeCallback, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Only the positive button counts as success; any other button reports cancel.
            if (which == DialogInterface.BUTTON_POSITIVE) callback.success() else callback.error("cancel")
        }
    }
}
