/*
 * Holds process-wide fade-in settings and the shared cross-fade and fade-in factories in volatile
 * fields, so a write from one thread is visible to the others.
 */
package com.dravator.basic.common.utils

/**
 * 图片淡入动画的全局配置。
 */
object ImageFadeInController {
    @Volatile var timestamp: Long = 0
    @Volatile var loadCount: Int = 0
    @Volatile var enabled: Boolean = true
    val lock = Any()
    @Volatile var crossFadeFactory: SafeDrawableCrossFadeFactory = SafeDrawableCrossFadeFactory(300)
    @Volatile var fadeInFactory: FitCenterDrawableFadeInFactory = FitCenterDrawableFadeInFactory(300)
}
