package com.linecorp.apng

/**
 * APNG repeat callback in animation
 */
interface RepeatAnimationCallback {
    /**
     * Called At start to play APNG
     */
    fun onRepeatStart()
    /**
     * Called At end to play APNG
     */
    fun onRepeatEnd()
}
