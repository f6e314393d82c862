/*
 * Sets a click listener that drops rapid repeat clicks through FastClickFilter.
 */
package com.dravator.xinhuasdk.mvvm.ext

import android.view.View

/**
 * 防快速重复点击扩展，避免连续快速多次触发点击事件
 */

fun View.immediateClickProxy(block: (v: View) -> Unit) {
    setOnClickListener(FastClickFilter { v ->
        // 执行目标方法
        block(v)
    })
}
