/*
 * Decides whether the first short-video data should be preloaded at launch and, if so, runs
 * launchAction with LaunchAction.PreloadShortVideoFirstDataAction. The decision rests on a channel
 * code derived from app config, and that code is not passed on from here.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigString
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

// 预加载短视频第一个视频数据
@Keep
class PreloadShortVideoFirstDataFlow : LaunchFlowTask {
    override fun getPriority() = 0

    override fun isBlocking() = false

    override fun shouldRun(context: Context): Boolean {
        val suffixList = ConfigUtils.defaultDomains
        val videoPreloadEnabled = if (AppConfigHas.hasAppConfig("isVideoPreloadEnabled"))
            AppConfigBoolean.getAppConfigBoolean("isVideoPreloadEnabled") else true
        // Example: with both isVideoPreloadEnabled and the channel key absent, site variant 40
        // yields smallvideo_fullscreen and the flow runs, while any other site yields an empty
        // code and it does not. Preload being disabled, or a configured but empty channel string,
        // also stops it.
        val mChannelCode: String? = if (videoPreloadEnabled)
            if (AppConfigHas.hasAppConfig("ShortVideoPreloadVideoFromChannelCode"))
                AppConfigString.getAppConfigString("ShortVideoPreloadVideoFromChannelCode")
            else if (SiteUtil.isSiteVariant40()) "smallvideo_fullscreen" else ""
        else ""

        return !TextUtils.isEmpty(mChannelCode)
    }

    override suspend fun run(context: Context): Any? =
        suspendUI { callback -> launchAction(context, LaunchAction.PreloadShortVideoFirstDataAction, callback) }
}
