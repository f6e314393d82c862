package com.dravator.basic.core.base

/** A page that can reload its content on request. */
interface Refreshable {
    fun refresh()
}
