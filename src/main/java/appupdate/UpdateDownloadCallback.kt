package appupdate

import com.vector.update_app.UpdateAppBean
import com.vector.update_app.listener.IUpdateDialogFragmentListener
import com.dravator.basic.main.launch.task.FlowResult

/** Update dialog listener of the launch flow: a cancelled update lets the flow go on. */
class UpdateDownloadCallback(private val callback: (Any?) -> Unit) : IUpdateDialogFragmentListener {
    override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?) {
        callback.invoke(FlowResult.Success)
    }
}
