/*
 * Hosts an activity-result launcher in a fragment and forwards each result to a callback given at
 * construction.
 */
package com.dravator.xinhuasdk.mvvm.ghost

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class GhostFragment(
    private val mCallBack: ActivityResultCallback<ActivityResult?>? = null
) : Fragment() {
    /** Starts an activity whose result goes to [mCallBack]. */
    val launcher: ActivityResultLauncher<Intent>

    init {
        // Registering in init runs before the fragment is created, as the result API requires;
        // with no callback the result is dropped.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            mCallBack?.onActivityResult(result)
        }
    }
}
