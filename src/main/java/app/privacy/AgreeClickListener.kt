/*
 * Handles clicks on a privacy dialog's buttons. Type 0 records full agreement in PrivacyManager,
 * drains and runs the tasks queued until then, and closes the dialog; any other type just
 * dismisses it.
 */
package app.privacy

import android.view.View
import com.dravator.xinhuasdk.mvvm.log.XhLog
import com.dravator.xinhuasdk.mvvm.privacy.BasePrivacyDialog
import com.dravator.xinhuasdk.mvvm.privacy.PrivacyManager
import com.dravator.xinhuasdk.mvvm.privacy.PrivacyState

class AgreeClickListener(@JvmField val dialog: BasePrivacyDialog, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val privacyManager = PrivacyManager
                // Throws if the dialog is no longer attached to a context
                dialog.requireContext()
                // The mode, policy version and state are set before the queued tasks run, so those
                // tasks see the agreed state.
                privacyManager.privacyMode = 2
                privacyManager.acceptedPolicyVersion = PrivacyManager.POLICY_VERSION
                privacyManager.updateState(PrivacyState.FullyAgreed)
                // 执行隐私同意后的回调
                val tasks = synchronized(privacyManager.pendingTasks) {
                    val copy = ArrayList(privacyManager.pendingTasks)
                    privacyManager.pendingTasks.clear()
                    copy
                }
                // A failing task is logged at priority 6, and the remaining tasks still run.
                tasks.forEach { task ->
                    runCatching { task.invoke() }.onFailure {
                        XhLog.log(6, "Privacy", "隐私同意后的初始化任务执行失败", it)
                    }
                }
                // onDialogCancel is called before the dialog is dismissed.
                dialog.onDialogCancel()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
