package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.dravator.client.ui.fragment.AbsBaseFragmentKt

/** Starts [intent] through the fragment's own result launcher (else the host activity's); [callback] gets the result. */
fun Fragment.launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    if (this is AbsBaseFragmentKt) {
        startActivityBack = callback
        startActivityLauncher.launch(intent)
        return
    }
    val activity = requireActivity() as BaseActivityKt
    activity.startActivityBack = callback
    activity.startActivityLauncher.launch(intent)
}
