/*
 * Declares an isAvailable flag and a suspending pay call that returns Any.
 */
package com.dravator.basic.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface UmsPayService : IProvider {

    val isAvailable: Boolean

    suspend fun pay(activity: Activity, orderInfo: String, packageName: String): Any
}
