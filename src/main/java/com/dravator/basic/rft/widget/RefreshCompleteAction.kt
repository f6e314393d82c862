/*
 * RxJava Action run when a list request ends; it finishes the refresh or the load-more, chosen by
 * the dialog's refresh flag.
 */
package com.dravator.basic.rft.widget

import io.reactivex.functions.Action

internal class RefreshCompleteAction(private val dialog: OnDemandListDialog) : Action {
    override fun run() {
        if (dialog.refresh) {
            dialog.refreshLayout!!.finishRefresh()
        } else {
            dialog.refreshLayout!!.finishLoadMore()
        }
    }

}
