/*
 * Runs once when the observed view is detached from its window. It unregisters itself, reads the
 * cover-image fade-in flag and duration from app config with fallbacks, and writes them into the
 * shared ImageFadeInController under its lock. The controller's loadCount works as a one-way
 * state: settings are written only while it is 1, and then it becomes 2.
 */
package com.dravator.basic.main.launch

import android.os.SystemClock
import android.view.View
import com.dravator.basic.common.utils.FitCenterDrawableFadeInFactory
import com.dravator.basic.common.utils.ImageFadeInController
import com.dravator.basic.common.utils.SafeDrawableCrossFadeFactory
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigInt
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil

class SplashLaunchInitListener: View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {

        // Removing itself first makes this a one-shot listener, so a later attach and detach will
        // not run the configuration again.
        view.removeOnAttachStateChangeListener(this)
        ConfigUtils.defaultDomains
        val isNewsListCoverImageFadeIn = AppConfigHas.hasAppConfig("isNewsListCoverImageFadeIn")
                .let {
                    if (it) {
                         AppConfigBoolean.getAppConfigBoolean("isNewsListCoverImageFadeIn")
                    } else {
                        // When the key is absent, fade-in stays enabled unless either site variant
                        // check is true.
                        !(SiteUtil.isSiteVariant32() || SiteUtil.isSiteVariant51())
                    }

                }
        val newsListCoverImageFadeInDuration = if (AppConfigHas.hasAppConfig("newsListCoverImageFadeInDuration")) {
            AppConfigInt.getAppConfigInt("newsListCoverImageFadeInDuration")
        } else {
            400
        }
        // Fade-in settings are applied only once, while the controller is still in its first state
        synchronized(ImageFadeInController.lock) {
            if (ImageFadeInController.loadCount == 1) {
                ImageFadeInController.enabled = isNewsListCoverImageFadeIn
                // A configured -100 becomes 0, which gives both factories a zero-length fade
                // instead of a negative one.
                val finalDuration = newsListCoverImageFadeInDuration.coerceAtLeast(0)
                ImageFadeInController.crossFadeFactory = SafeDrawableCrossFadeFactory(finalDuration)
                ImageFadeInController.fadeInFactory = FitCenterDrawableFadeInFactory(finalDuration)
                ImageFadeInController.timestamp = SystemClock.elapsedRealtime()+2000L
                ImageFadeInController.loadCount = 2
            }
        }
    }
}
