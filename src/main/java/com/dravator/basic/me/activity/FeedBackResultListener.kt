/*
 * Listens for an activity result and, only when it is RESULT_OK, refreshes the feedback list
 * through the activity's refresh layout.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import androidx.activity.result.ActivityResult

class FeedBackResultListener(private val activity: FeedBackListActivity) : (ActivityResult) -> Unit {

    override fun invoke(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            activity.onRefresh(activity.refreshLayout)
        }
    }
}
