/*
 * Base fragment that forwards permission results and activity results to callbacks the subclass
 * can assign, and splits resuming into a first lazy load and later plain resumes. The lazy flag is
 * set on the first onResume after the view is created and cleared in onDestroyView, so a recreated
 * view runs the lazy load again.
 */
package com.dravator.client.ui.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxFragment

abstract class AbsBaseFragmentKt : RxFragment() {

    val hostActivity get() = activity


    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    val pmsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }

    var takePictureBack: ((ActivityResult) -> Unit)? = null
    /**
     * Uses the same contract as startActivityLauncher; the two launchers differ only in which
     * callback receives the result.
     */
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            takePictureBack?.invoke(it)
        }
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    /**
     * 懒加载
     */
    var isResumeLoaded = false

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
        // The flag is set only after onLazyLoadResume returns, so the first resume runs only the
        // lazy hook and never onResumeLoaded.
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
