package net.dravator.miniprogram

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** A fragment that starts pickers and cameras and hands their result to [resultHandler]. */
open class ChooserFragment : Fragment() {
    var resultHandler: ((ActivityResult) -> Unit)? = null

    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { resultHandler?.invoke(it) }
}
