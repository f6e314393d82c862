/*
 * A no-argument function object that sets the fragment's geolocationPromptDisabled flag to true
 * when invoked.
 */
package com.dravator.basic.core.base

/**
 * 地理位置提示禁用回调
 * 关闭地理位置提示
 */
class GeolocationPromptDisabler(private val fragment: BaseWebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.geolocationPromptDisabled = true
    }
}
