package com.dravator.basic.main.launch.task.flows

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import appupdate.UpdateDownloadCallback
import com.vector.update_app.UpdateAppManager
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.web.microapp.MicroAppCallback
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.R
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.utils.UpdateAppUtil

/**
 * 启动流程动作：kind 0 打开邀请好友页面，kind 1 执行版本更新检查。
 */
internal class InviteOrUpdateAction : Function1<(Any?) -> Unit, Unit> {
    /**
     * kind is fixed by the constructor used: (context, activity) gives 0, the invite page;
     * (activity, context) gives 1, the update check.
     */
    private val kind: Int
    private val context: Context
    private val activity: FragmentActivity?

    constructor(context: Context, activity: FragmentActivity?) {
        kind = 0
        this.context = context
        this.activity = activity
    }

    /**
     * Same parameter types as the first constructor in reverse order, so argument order alone
     * picks kind 1; swapping the arguments runs the other action.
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
                val destination = ARouterUtils.getPostcard(null, "/main/url").destination
                val intent = Intent(context, destination)
                intent.putExtra("web_bean", bean)
                intent.putExtra("getHtmlTitle", false)
                // 通过无界面的 GhostFragment 启动页面并接收返回结果
                val supportFragmentManager = activity!!.supportFragmentManager
                val fragment = GhostFragment()
                intent.putExtra("GHOST_REQUEST_FLAG", true)
                // Incremented before being read so each ghost fragment gets a request code
                // different from earlier requests.
                Ghost.requestCode++
                val requestCode = Ghost.requestCode
                fragment.requestCode = requestCode
                fragment.intent = intent
                // Result code and data are ignored: the flow reports Success whatever the invite
                // page returns, after removing the ghost fragment.
                fragment.callback = { _: Int, _: Intent? ->
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    callback.invoke(FlowResult.Success)
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(fragment, "GhostFragment")
                transaction.VUUVV()
            }
            1 -> {
                val builder = UpdateAppManager.Builder()
                // These first values are overwritten below; the later assignments take effect.
                builder.UVUUUVU = 0
                builder.UVVUVVVVVVUUUV = false
                // Kind 1 requires a non-null activity; a null one throws here.
                builder.UVVVUUV = activity!!
                builder.VVUUUUVVV = UpdateAppUtil(
                    activity!!, MicroAppCallback(
                        4, callback
                    )
                )
                builder.VVUUVUVU = AppThemeInstance.getInstance().versionJsonPath
                // When either solemn flag is set, color_22 replaces the app theme color.
                builder.UVUUUVU =
                    if (AppThemeInstance.getInstance()
                            .isSolemn || AppThemeInstance.getInstance().isSolemnHome
                    ) context.getColor(
                        R.color.color_22
                    ) else AppThemeInstance.getInstance().appThemeColor
                builder.UVVUVVVVVVUUUV = true
                builder.VVUUVVVVU = UpdateDownloadCallback(callback)
                // versionJsonPath must be non-empty or this throws.
                if (builder.UVVVUUV == null || builder.VVUUUUVVV == null || TextUtils.isEmpty(
                        builder.VVUUVUVU
                    )
                ) {
                    throw NullPointerException("必要参数不能为空")
                }
                if (TextUtils.isEmpty(builder.UVVVUUUUU)) {
                    var cacheDir: String? = null
                    // External cache is used when storage is mounted or not removable. A null
                    // externalCacheDir is caught and falls back to the public Downloads directory;
                    // otherwise internal cache is used.
                    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                        try {
                            cacheDir =
                                builder.UVVVUUV.externalCacheDir!!.absolutePath
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (TextUtils.isEmpty(cacheDir))
                            cacheDir =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
                    } else {
                        cacheDir = builder.UVVVUUV.cacheDir.absolutePath
                    }

                    builder.UVVVUUUUU = cacheDir //设置存储文件路径
                }
                // Filled only when empty. Missing meta-data or a missing UPDATE_APP_KEY is caught
                // and leaves the value unset.
                if (TextUtils.isEmpty(builder.VUUVV)) {
                    val context = builder.UVVVUUV
                    var releaseInfo: String? = null
                    try {
                        releaseInfo = context.packageManager.getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA
                        ).metaData.getString("UPDATE_APP_KEY")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (!TextUtils.isEmpty(releaseInfo)) {
                        builder.VUUVV = releaseInfo
                    }
                }

                // Field names do not map one to one: builder.VUUVV goes to manager.UVVVUUUUU and
                // builder.UVVVUUUUU to manager.VVUUVVVVU. Keep this mapping when editing.
                val manager = UpdateAppManager()
                manager.UVVVUUV = builder.UVVVUUV
                manager.VVUUUUVVV = builder.VVUUUUVVV
                manager.VVUUVUVU = builder.VVUUVUVU
                manager.UVUUUVU = builder.UVUUUVU
                manager.VUUVV = ""
                manager.UVVVUUUUU = builder.VUUVV
                manager.VVUUVVVVU = builder.UVVVUUUUU
                manager.UVUVVUVUUVV = builder.UVVUVVVVVVUUUV
                manager.VVUUUVUVV = builder.VVUUVVVVU
                manager.UVVVUUV(VersionUpdateCallback(callback))
            }

        }
    }

}
