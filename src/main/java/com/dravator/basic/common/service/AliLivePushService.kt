package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 阿里云推流
 */
interface AliLivePushService : IProvider {
    /**
     * 跳转阿里云实时推流
     */
    fun startLivePush()
}
