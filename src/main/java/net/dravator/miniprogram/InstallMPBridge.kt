package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPAppBean

/** Tells the opener that the download of [target] starts. */
class InstallMPBridge(
    private val callback: (MiniProgramCallback) -> Unit,
    private val target: MPAppBean,
    private val type: Int
) : (MPAppBean) -> Unit {
    override fun invoke(bean: MPAppBean) = MiniAppLauncher.notifyBeanReady(callback, target, bean)
}
