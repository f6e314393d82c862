package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.MiniProgramCallback as LaunchCallback

/**
 * A mini program package finished loading: the caller hears the page to open (the loaded page
 * with the url's params), or the built-in copy or url itself when nothing was loaded.
 */
class ExecuteTaskResultFunction(
    val stateCallback: (LaunchCallback) -> Unit,
    val params: String,
    val context: Context,
    val url: String,
    val appId: String,
    val kind: Int
) : (String?) -> Unit {
    override fun invoke(page: String?) {
        MiniAppLauncher.notifyResult(stateCallback, params, context, url, appId, page)
    }
}
