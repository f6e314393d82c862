/*
 * Declares one argument-free initialize call, obtained through ARouter as an IProvider.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface EsscService : IProvider {

    /**
     * 初始化
     */
    fun initialize()
}
