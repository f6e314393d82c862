package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment base with result launchers registered before creation and lazy-load hooks run on resume.
 */
abstract class BaseFragmentKt : Fragment() {

    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    val pmsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }

    var takePictureBack: ((ActivityResult) -> Unit)? = null
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            takePictureBack?.invoke(it)
        }

    var startActivityBack: ((ActivityResult) -> Unit)? = null
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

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
}
