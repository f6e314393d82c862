/*
 * Four states a consumer can match exhaustively in a when: bean loaded, download started, download
 * percent, and ready with a possibly null URL.
 */
package com.dravator.basic.core.widget.web.miniprogram

/**
 * 小程序应用状态
 */
sealed class MiniProgramState {
    data class BeanLoaded(val appBean: AppBean) : MiniProgramState()
    data class Ready(val url: String?) : MiniProgramState()
    data class DownloadProgress(@JvmField val percent: Double) : MiniProgramState()
    data class DownloadStart(val appBean: AppBean) : MiniProgramState()
}
