package com.dravator.client

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * Explains, while the system asks, why the page needs the location permission.
 */
class PermissionDialog(context: Context) : Dialog(context) {
    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(TextView(context).apply {
            setText(R.string.client_location_permission_tip)
            setPadding(padding, padding, padding, padding)
        })
    }
}
