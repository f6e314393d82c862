/*
 * Declares one argument-free call that shows topics, obtained through ARouter.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface InteractiveTopicsService : IProvider {

    fun showTopics()
}
