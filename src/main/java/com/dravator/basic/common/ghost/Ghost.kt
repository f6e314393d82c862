/*
 * Starts an activity for a result without the caller overriding onActivityResult. Each call adds a
 * new headless GhostFragment to the activity, and that fragment launches the intent under the next
 * request code. The result goes to the caller's lambda, after which the fragment removes itself.
 * The request code counter is shared by every launch.
 */
package com.dravator.basic.common.ghost

import android.content.Intent
import androidx.fragment.app.FragmentActivity

object Ghost {

    private var requestCode: Int = 0

    @JvmStatic
    fun launchActivityForResult(
        activity: FragmentActivity?,
        intent: Intent,
        resultCallback: ((resultCode: Int, data: Intent?) -> Unit)
    ) {
        if (activity == null) return
        val fragmentManager = activity.supportFragmentManager
        val ghostFragment = GhostFragment()
        intent.putExtra("GHOST_REQUEST_FLAG", true)
        setRequestCode(requestCode + 1)
        ghostFragment.requestCode = requestCode
        ghostFragment.intent = intent
        // Forward the result, then remove the helper fragment again
        ghostFragment.callback = { resultCode, data ->
            resultCallback(resultCode, data)
            fragmentManager.beginTransaction().run {
                remove(ghostFragment)
                commitAllowingStateLoss()
            }
        }
        // Adding the fragment triggers onAttach, which launches the intent, so its request code
        // and intent have to be set before this commit.
        fragmentManager.beginTransaction().run {
            add(ghostFragment, GhostFragment::class.java.simpleName)
            commitAllowingStateLoss()
        }
    }

    fun getRequestCode(): Int = requestCode

    fun setRequestCode(requestCode: Int) {
        // When requestCode + 1 reaches Int.MAX_VALUE, 1 is stored instead, so the counter restarts
        // rather than overflowing.
        Ghost.requestCode = if (requestCode >= Int.MAX_VALUE) 1 else requestCode
    }
}
