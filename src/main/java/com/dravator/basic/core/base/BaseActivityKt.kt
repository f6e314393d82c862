/*
 * Base activity that registers two result launchers as fields, one for starting activities and one
 * for requesting several permissions. As fields, both are registered during construction, before
 * the activity is created. Each result goes through a static companion method to the callback
 * field set last, startActivityBack or pmsCallBack, and a null callback drops the result. The
 * class also adds fragments and remembers the last one added.
 */
package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import android.content.Intent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Activity result launchers registered before creation; results go to the callback set last.
 */
abstract class BaseActivityKt : RxAppCompatActivity() {

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * There is only one pending callback. Setting it again before an earlier launch returns
     * replaces it, so every later result reaches the newest callback.
     */
    var startActivityBack: ((result: ActivityResult) -> Unit)? = null

    /**
     * The JVM name avoids a clash with setStartActivityBack, the setter Kotlin generates for the
     * var above, which has the same signature.
     */
    @JvmName("setStartActivityCallback")
    fun setStartActivityBack(callback: (ActivityResult) -> Unit) {
        startActivityBack = callback
    }

    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onStartActivityResult(this, it) }

    @JvmField
    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(this, it) }

    /** The fragment the screen added last; null before. */
    @JvmField
    var mFragment: Fragment? = null

    @JvmOverloads
    fun addFragment(containerId: Int, fragment: Fragment, tag: String? = null) {
        mFragment = fragment
        // commitAllowingStateLoss lets the add run even after the activity's state has been saved.
        // The cost is that the add can be lost if that state is restored later.
        supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
    }

    /** Whether the player float panel may show over this screen. */
    open fun isShowFloatWindow(): Boolean = true

    companion object {
        @JvmStatic
        fun onStartActivityResult(activity: BaseActivityKt, result: ActivityResult) {
            activity.startActivityBack?.invoke(result)
        }

        @JvmStatic
        fun onPermissionResult(activity: BaseActivityKt, result: Map<String, Boolean>) {
            activity.pmsCallBack?.invoke(result)
        }
    }
}
