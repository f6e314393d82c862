/*
 * Handles taps on the sign-in card by opening a web page chosen by the action code it was built
 * with, which matches the ACTION_* constants of ActivitySignInView. Each branch first asks
 * DoubleClickUtils whether the tap came too soon after the last one and does nothing if so.
 */
package com.dravator.basic.me.widget

import android.view.View
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.utils.ActivitySignInUtil

/**
 * 通用的签到模块的点击事件
 */
class ActivitySignInClickListener constructor(private val signInView: ActivitySignInView, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ActivitySignInView.DEFAULT_INDEX -> {
                // Builds a URL with mode 1 only when currentSign is not 1, which the view shows as
                // signed in. When currentSign is 1, actionSignIn is null, the run block is
                // skipped, and openWebUrl receives null.
                val actionSignIn = when (signInView.activityDetail.currentSign) {
                    1 -> null
                    else -> 1
                }
                if (!DoubleClickUtils.isFastDoubleClick())
                    ARouterUtils.openWebUrl(
                        signInView.context,
                        actionSignIn?.run {
                            ActivitySignInUtil.buildSignInActivityUrl(
                                this,
                                signInView.activityDetail.id,
                                ""
                            )
                        })
            }
            // Action 1 is ACTION_MORE and always builds the URL with mode 3 for this activity id.
            // Any other action, such as ACTION_SIGN_IN_VIEW (2), falls to the else branch and
            // passes null.
            ActivitySignInView.DEFAULT_INDEX + 1 -> {
                if (!DoubleClickUtils.isFastDoubleClick())
                    ARouterUtils.openWebUrl(
                        signInView.context, ActivitySignInUtil.buildSignInActivityUrl(
                            3, signInView.activityDetail.id,
                            ""
                        )
                    )
            }
            else -> {
                if (!DoubleClickUtils.isFastDoubleClick())
                    ARouterUtils.openWebUrl(
                        signInView.context, null
                    )
            }
        }
    }
}
