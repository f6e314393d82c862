/*
 * Wraps SplashMainActivity as a no-argument function chosen by kind. Kinds 0 to 2 return the
 * activity's provider values. Any other kind sends a config request only when the theme reports an
 * update, then clears that flag.
 */
package com.dravator.basic.main.launch

import com.dravator.basic.dao.logic.main.RequestAppConfigLogic

class SplashMainAction(
    private val activity: SplashMainActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.provideFirstValue()
        1 -> activity.provideSecondValue()
        2 -> activity.provideThirdValue()
        else -> {
            val appTheme = activity.mAppTheme
            if (appTheme.hasUpdate) {
                activity.presenter.sendEmptyRequest(RequestAppConfigLogic::class.java)
                activity.mAppTheme.hasUpdate = false
            }
            Unit
        }
    }
}
