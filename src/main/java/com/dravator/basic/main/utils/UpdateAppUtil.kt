package com.dravator.basic.main.utils

import androidx.fragment.app.FragmentActivity
import com.vector.update_app.HttpManager
import com.dravator.basic.core.widget.web.microapp.MicroAppCallback

/**
 * Keeps the activity so that work can be tied to its lifecycle.
 */
class UpdateAppUtil (val activity: FragmentActivity, val handler: MicroAppCallback): HttpManager{
}
