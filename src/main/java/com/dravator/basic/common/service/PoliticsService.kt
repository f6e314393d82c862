/*
 * Declares one provider call that opens a politics page, without arguments or result.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface PoliticsService : IProvider {
    fun openPoliticsPage()
}
