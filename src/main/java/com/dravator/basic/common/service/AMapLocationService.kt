package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 高德地图接口
 */
interface AMapLocationService : IProvider {
    /**
     * 发起定位
     */
    fun requestLocation()
}
