/*
 * When invoked, reports DownloadStart for the AppBean given at construction to the stored
 * callback, whatever bean it receives.
 */
package com.dravator.basic.core.widget.web.miniprogram

class MiniProgramDownloadStarter(
    private val callback: Function1<MiniProgramState, Unit>,
    private val target: AppBean,
    private val type: Int
) : Function1<AppBean, Unit> {
    override fun invoke(bean: AppBean) {
        callback.invoke(MiniProgramState.DownloadStart(target))
    }
}
