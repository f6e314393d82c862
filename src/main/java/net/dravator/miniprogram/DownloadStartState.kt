/*
 * Callback state that reports a package download has begun for a bean.
 */
package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPAppBean

data class DownloadStartState(val appBean: MPAppBean) : MiniProgramCallback() {
    override fun toString(): String = "DownloadStart(appBean=$appBean)"
}
