/*
 * Handles the result of the first-page selection screen held in a GhostFragment, ignoring the
 * result code and intent. It reports FlowResult.Success first, then shows a HuiZhouMainToastView
 * once per app version name, then removes the fragment.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AppUtils
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.widget.HuiZhouMainToastView

class ShowSelectFistResultCallback(
    private val fragmentManager: FragmentManager,
    private val fragment: GhostFragment,
    private val callback: (FlowResult) -> Unit,
    private val context: Context
) : (Int, Intent?) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Intent?
    ) {
        callback(FlowResult.Success)
        // The key changes with every version name, so each new version gets its own one-time
        // toast.
        val key = "FIRST_INSTALL" + AppUtils.getAppVersionName()
        if (!SPUtils.getBoolean(
                context,
                key
            )
        ) {
            // 应用市场审核期间不展示
            if (!AppThemeInstance.getInstance().isAndroidMarketChecking(context)) {
                HuiZhouMainToastView(context).show()
            }
            // 标记本次更新已弹出toast
            SPUtils.putBoolean2(
                context,
                "FIRST_INSTALL" + AppUtils.getAppVersionName(),
                true
            )
        }

        val transaction = fragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
    }
}
