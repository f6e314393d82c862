/*
 * Declares a provider pair that opens and closes a Hoo H5 page.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface HooWebService : IProvider {
    /**
     * 跳转到H5页面
     */
    fun openHooPage()

    fun closeHooPage()
}
