/*
 * Declares three argument-free, result-free Yjc actions behind an ARouter provider.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface HeyiYjcService : IProvider {

    fun launchYjc()

    fun submitYjcForm()

    fun refreshYjc()
}
