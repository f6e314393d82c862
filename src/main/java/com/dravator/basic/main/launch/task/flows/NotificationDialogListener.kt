package com.dravator.basic.main.launch.task.flows

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

/**
 * Answer of the launch flow's "turn on push" dialog: confirming opens the app's notification
 * settings; either answer resumes the flow.
 */
class NotificationDialogListener(
    private val context: Context,
    private val resume: (FlowResult) -> Unit
) : CommonDialog.OnDialogClickListener {

    override fun onConfirmClick() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        resume(FlowResult.Success)
    }

    override fun onCancelClick() {
        resume(FlowResult.Success)
    }

    override fun onContentInput(content: String?) {
    }
}
