package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

/** Starts [intent] through the host activity's result launcher; [callback] gets the result. */
fun Fragment.launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    val activity = requireActivity() as BaseActivityKt
    activity.startActivityBack = callback
    activity.startActivityLauncher.launch(intent)
}
