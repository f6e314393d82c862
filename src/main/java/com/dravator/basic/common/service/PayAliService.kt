/*
 * Declares one suspending pay call taking an Activity and order info, returning Any.
 */
package com.dravator.basic.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface PayAliService : IProvider {

    suspend fun pay(activity: Activity, orderInfo: String): Any
}
