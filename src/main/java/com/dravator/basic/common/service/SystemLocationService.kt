/*
 * Declares one location request taking a Context, a message, and separate success and failure
 * callbacks.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface SystemLocationService : IProvider {

    fun startLocation(
        context: Context, message: String,
        onSuccess: () -> Unit, onFailure: (Any?) -> Unit,
    )

}
