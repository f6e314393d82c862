package com.dravator.xinhuasdk.mvvm.ext

import android.view.View

import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.xinhuasdk.R
import java.util.concurrent.TimeUnit

/**
 * 防快速连点的OnClickListener装饰类
 *
 * 使用 [View.getTag] + [R.id.tag_view_last_click_nano_time] 跟踪上次点击时间。
 */
class FastClickFilter(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Timestamps use nanoTime, which only moves forward, so wall-clock changes cannot affect
        // the comparison.
        val now = System.nanoTime()
        // A missing tag, or one that is not a Long, counts as 0.
        val lastClickNs = (view.getTag(R.id.tag_view_last_click_nano_time) as? Long) ?: 0L
        // A click within DoubleClickUtils.INTERVAL of the last one that ran is dropped.
        if (now - lastClickNs >= TimeUnit.MILLISECONDS.toNanos(DoubleClickUtils.INTERVAL)) {
            view.setTag(R.id.tag_view_last_click_nano_time, now)
            action.invoke(view)
        }
    }

    companion object
}
