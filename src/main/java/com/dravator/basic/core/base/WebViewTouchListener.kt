package com.dravator.basic.core.base

/** Touch and scroll phases of a web view, reported by its touch-intercepting client. */
interface WebViewTouchListener {
    fun onTouchStart() {}

    fun onTouchEnd() {}

    fun onScroll() {}

    fun onScrollStop() {}
}
