/*
 * Acts as a callback that receives a fetched version description and decides how to open a mini
 * program. In mode 0 it parses the string as an AppBean and compares its serial number with the
 * bean given at construction. It then either reports a Ready URL built from the local copy or
 * passes the parsed bean and the same callback to MiniProgramManager.executeDownloadTask.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import com.google.gson.Gson
import java.io.Serializable
import kotlin.jvm.internal.Ref
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.beans.MPAppBean

/**
 * Mode 0 chooses between the local copy and a download. Any other mode forwards to
 * MiniAppLauncher.onBeanLoaded, with payload read as MPAppBean and versionRef as a plain
 * String.
 */
class MiniProgramVersionChecker(
    private val payload: Any?,
    private val local: Boolean,
    private val context: Context,
    private val appId: String,
    private val appCode: String,
    private val appVersion: String,
    private val versionRef: Serializable,
    private val callback: Function1<MiniProgramState, Unit>,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // A null string, or one Gson cannot parse, yields the construction bean, so the
                // comparison below then finds no upgrade.
                val json = arg as String?
                val cloudBean = json?.let { runCatching { Gson().fromJson(it, AppBean::class.java) }.getOrNull() }
                    ?: payload as AppBean
                val hasUpgrade = cloudBean.versionSerNo > (payload as AppBean).versionSerNo
                val bean = cloudBean
                // The local files are used only when local is set and no newer serial exists. A
                // cloud serial of 5 against a local 3 downloads even with local set, while 3
                // against 3 loads the local page.
                if (!hasUpgrade && local) {
                    val basePath = MiniProgramUtil.getFileUrl(context, appCode, appVersion)
                    // The page URL is the local base for this code and version followed by the
                    // string held in versionRef.
                    callback.invoke(MiniProgramState.Ready("$basePath${(versionRef as Ref.ObjectRef<String>).element}"))
                } else {
                    MiniProgramManager.executeDownloadTask(
                        context,
                        bean,
                        appId,
                        appCode,
                        appVersion,
                        (versionRef as Ref.ObjectRef<String>).element,
                        callback
                    )
                }
                return Unit
            }

            else -> {
                return MiniAppLauncher.onBeanLoaded(
                    payload as MPAppBean,
                    local,
                    context,
                    appId,
                    appCode,
                    appVersion,
                    versionRef as String,
                    callback as (net.dravator.miniprogram.MiniProgramCallback) -> Unit,
                    arg as String
                )
            }
        }
    }
}
