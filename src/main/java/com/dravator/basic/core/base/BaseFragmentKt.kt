package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import com.dravator.client.ui.fragment.AbsBaseFragmentKt

/**
 * The core fragments' base: the client's AbsBaseFragmentKt (result launchers, lazy-load hooks, host
 * activity) plus the result entry points that FragmentResultHandler calls.
 */
abstract class BaseFragmentKt : AbsBaseFragmentKt() {

    @JvmName("setStartActivityCallback")
    fun setStartActivityBack(callback: (ActivityResult) -> Unit) {
        startActivityBack = callback
    }

    companion object {
        @JvmStatic
        fun onPermissionResult(fragment: BaseFragmentKt, result: Map<String, Boolean>) {
            fragment.pmsCallBack?.invoke(result)
        }

        @JvmStatic
        fun onTakePictureResult(fragment: BaseFragmentKt, result: ActivityResult) {
            fragment.takePictureBack?.invoke(result)
        }

        @JvmStatic
        fun onStartActivityResult(fragment: BaseFragmentKt, result: ActivityResult) {
            fragment.startActivityBack?.invoke(result)
        }
    }
}
