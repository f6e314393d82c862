/*
 * Gives activities two result launchers, one for starting another activity and one for requesting
 * several permissions at once, and forwards each result to a callback the subclass assigns before
 * launching.
 */
package com.dravator.client.ui.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

abstract class AbsBaseActivityKt : AppCompatActivity() {


    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    var startActivityBack: ((result: ActivityResult) -> Unit)? = null

    /**
     * Registered while the activity is being constructed, which is before it is created, as
     * registerForActivityResult requires; if the callback is still null when a result arrives, the
     * result is dropped.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    val pmsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pmsCallBack?.invoke(it)
        }
}
