/*
 * Declares WeChat payment as a suspending call, plus app registration, a paying-state query and
 * passing an Intent to an IWXAPIEventHandler with a Boolean result.
 */
package com.dravator.basic.common.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

interface PayWXService : IProvider {

    suspend fun pay(activity: Activity, orderInfo: String, packageName: String): Any

    fun isPaying(): Boolean

    fun registerApp()

    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean
}
