package com.dravator.basic.core.widget.floatadvert

/**
 * Implemented by screens that can show a first-screen float.
 */
interface FirstScreenFloatHost {
    val isFirstScreenFloatHost: Boolean

    /**
     * The list may be null and its element type is unchecked.
     */
    fun showFirstScreenHostFloat(adConfigList: List<*>?)
}
