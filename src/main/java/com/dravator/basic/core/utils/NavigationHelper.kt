package com.dravator.basic.core.utils

class NavigationHelper {
    /** Runs once the route has arrived. */
    fun interface ActionCallback {
        fun invoke()
    }
}
