/*
 * Runs one of two launch steps as a function that takes the flow's completion callback: kind 0
 * opens the invite web page through a headless GhostFragment, and kind 1 runs the UpdateAppManager
 * version check. Which kind runs depends on which constructor is called, and the two constructors
 * differ only in parameter order. In both paths the callback is handed on rather than called
 * directly; kind 0 reports FlowResult.Success once the opened page returns.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import appupdate.UpdateDownloadCallback
import com.vector.update_app.UpdateAppManager
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.web.microapp.MicroAppCallback
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.utils.UpdateAppUtil

/**
 * 启动流程动作：kind 0 打开邀请好友页面，kind 1 执行版本更新检查。
 */
internal class InviteOrUpdateAction : Function1<(Any?) -> Unit, Unit> {
    /**
     * Set only by the constructors, so it is 0 or 1; any other value would make invoke do nothing
     * and never call the callback.
     */
    private val kind: Int
    private val context: Context
    private val activity: FragmentActivity?

    constructor(context: Context, activity: FragmentActivity?) {
        // Context-first parameter order selects the invite page.
        kind = 0
        this.context = context
        this.activity = activity
    }

    /**
     * Activity-first parameter order selects the update check; VersionUpdateFlow uses this order.
     */
    constructor(activity: FragmentActivity?, context: Context) {
        kind = 1
        this.activity = activity
        this.context = context
    }

    override fun invoke(callback: (Any?) -> Unit) {
        when (kind) {
            0 -> {
                val bean = WebBean(18, "邀请好友", "https://news.example/h5/InvitePage/index.html#/")
                // Resolves the class registered for the /main/url route, so the Intent targets it
                // explicitly.
                val destination = ARouterUtils.getPostcard(null, "/main/url").destination
                val intent = Intent(context, destination)
                intent.putExtra("web_bean", bean)
                intent.putExtra("getHtmlTitle", false)
                // 通过无界面的 GhostFragment 启动页面并接收返回结果
                val supportFragmentManager = activity!!.supportFragmentManager
                val fragment = GhostFragment()
                intent.putExtra("GHOST_REQUEST_FLAG", true)
                // Bumps the shared Ghost counter before reading it back, so each launch gets a new
                // request code.
                Ghost.setRequestCode(Ghost.getRequestCode() + 1)
                val requestCode = Ghost.getRequestCode()
                fragment.requestCode = requestCode
                fragment.intent = intent
                // Result code and data are ignored: whatever the page returns, the fragment
                // removes itself and the flow reports success.
                fragment.callback = { _: Int, _: Intent? ->
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    callback.invoke(FlowResult.Success)
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(fragment, "GhostFragment")
                // Allowing state loss lets the add go through even after the activity has saved
                // its state.
                transaction.commitAllowingStateLoss()
            }
            1 -> {
                // Kind 1 requires a non-null activity; a null one throws here. build() throws when
                // versionJsonPath is empty and picks the download directory.
                UpdateAppManager.Builder()
                    .setActivity(activity!!)
                    .setHttpManager(UpdateAppUtil(activity, MicroAppCallback(4, callback)))
                    .setUpdateUrl(AppThemeInstance.getInstance().versionJsonPath)
                    .setUpdateDialogFragmentListener(UpdateDownloadCallback(callback))
                    .build()
                    .checkNewApp(VersionUpdateCallback(callback))
            }

        }
    }

}
