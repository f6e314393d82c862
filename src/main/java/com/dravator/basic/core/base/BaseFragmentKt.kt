package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment base with result launchers registered before creation and lazy-load hooks run on resume.
 */
abstract class BaseFragmentKt : Fragment() {

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST", "LeakingThis")
    val pmsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), FragmentResultHandler(this, 0) as ActivityResultCallback<Map<String, Boolean>>)

    var takePictureBack: ((ActivityResult) -> Unit)? = null
    @Suppress("UNCHECKED_CAST", "LeakingThis")
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    var startActivityBack: ((ActivityResult) -> Unit)? = null
    @Suppress("UNCHECKED_CAST", "LeakingThis")
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultHandler(this, 2) as ActivityResultCallback<ActivityResult>)

    /** Set after the first resume of the current view; cleared when the view is destroyed. */
    var isResumeLoaded = false

    /** The activity hosting this fragment, or null while detached. */
    fun getHostActivity(): FragmentActivity? = activity

    override fun onDestroyView() {
        super.onDestroyView()
        isResumeLoaded = false
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onResume() {
        super.onResume()
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }

    open fun onLazyLoadResume() {}

    open fun onResumeLoaded() {}

    open fun onPauseLoaded() {}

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
