/*
 * An AndroidX Fragment, used by Ghost, starts its intent once when it is first attached. It
 * forwards the result matching its requestCode to callback. The attached flag stops the two
 * onAttach overloads, which can both run on one attach, from launching twice. onDetach clears the
 * intent and callback.
 */
package com.dravator.basic.common.ghost

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class GhostFragment : Fragment() {

    var requestCode = -1
    var callback: ((Int, Intent?) -> Unit)? = null
    var intent: Intent? = null
    private var attached: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result whose code does not match is dropped without calling callback.
        if (this.requestCode == requestCode) {
            callback?.invoke(resultCode, data)
        }

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (!attached) {
            attached = true
            intent?.run {
                startActivityForResult(this, requestCode)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        callback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!attached) {
            attached = true
            intent?.run {
                startActivityForResult(this, requestCode)
            }
        }
    }
}
