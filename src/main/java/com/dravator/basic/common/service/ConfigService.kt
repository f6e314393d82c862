package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 项目中配置服务
 */
interface ConfigService : IProvider {
    /**
     * 地址权限权限解释文本
     */
    fun getLocationPermissionRationale(): String

    /**
     * 存储权限权限解释文本
     */
    fun getStoragePermissionRationale(): String

    /**
     * 站点请求超时时间
     */
    fun getSiteJsonRequestTimeoutTime(): Int
}
