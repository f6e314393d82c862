/*
 * A framework Fragment launches its intent once, with optional activity options, when it is first
 * attached. It passes the result for its own request code to resultCallback. The started flag
 * guards against the two onAttach overloads, which can both run for one attach, launching twice.
 * onDetach drops the intent and callback.
 */
package com.dravator.basic.common.ghost

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat

class GhostAndroidAppFragment : Fragment() {

    var requestCode = -1
    var resultCallback: ((Int, Intent?) -> Unit)? = null
    var intent: Intent? = null

    var options: ActivityOptionsCompat? = null

    private var started: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results carrying any other request code are ignored.
        if (this.requestCode == requestCode) {
            resultCallback?.invoke(resultCode, data)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (!started) {
            started = true
            intent?.let {
                // When options is null, no bundle is passed and the launch uses default options.
                startActivityForResult(it, requestCode, options?.toBundle())
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        resultCallback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!started) {
            started = true
            intent?.let {
                startActivityForResult(it, requestCode, options?.toBundle())
            }
        }
    }
}
