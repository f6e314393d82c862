/*
 * Declares ad loading and ad showing as two argument-free provider calls.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 穿山甲服务
 */
interface PangleService : IProvider {

    fun loadAd()

    fun showAd()
}
