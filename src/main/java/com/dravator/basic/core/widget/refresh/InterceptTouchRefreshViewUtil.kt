/*
 * Decides whether CustomHorizontalRefreshLayout runs its axis tracking. containsInterceptFragment
 * checks the hosting activity's fragments against the registered class names, and
 * shouldInterceptTouch is the second gate.
 */
package com.dravator.basic.core.widget.refresh

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.dao.utils.SiteUtil

object InterceptTouchRefreshViewUtil {

    /**
     * Holds fully qualified class names of fragments that turn tracking on; a duplicate is stored
     * once.
     */
    val refreshFragmentClassNames: LinkedHashSet<String> = LinkedHashSet()

    fun containsInterceptFragment(context: Context?): Boolean {
        var checkContext: Context? = context
        // Unwraps ContextWrapper layers until a FragmentActivity appears and checks only that
        // activity's top-level fragments; a context with no such activity gives false.
        while (checkContext is ContextWrapper) {
            if (checkContext is FragmentActivity) {
                val fragments = checkContext.supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment != null && refreshFragmentClassNames.contains(fragment.javaClass.name)) {
                        return true
                    }
                }
                break
            }
            checkContext = (checkContext as? ContextWrapper)?.baseContext
        }
        return false
    }

    fun shouldInterceptTouch(): Boolean {
        return SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant52() || SiteUtil.isSiteVariant57() || TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
    }
}
