/*
 * Declares a provider that starts and finishes Wiiauth verification, both without arguments.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Wiiauth 验证接口
 */
interface WiiauthService : IProvider {

    /**
     * 开始验证
     */
    fun startAuth()

    fun finishAuth()
}
