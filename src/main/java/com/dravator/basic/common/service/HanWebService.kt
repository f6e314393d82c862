/*
 * Declares one ARouter provider call that opens an H5 page, without arguments.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface HanWebService : IProvider {
    /**
     * 跳转到H5页面
     */
    fun openWebPage()
}
