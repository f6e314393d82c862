package com.dravator.basic.core.scheme

import android.content.Context

/**
 * 通用 Scheme 处理器接口
 */
interface ISchemeHandler {
    /**
     * 获取此处理器处理的 scheme 列表
     */
    fun schemes(): List<String>

    /**
     * 判断是否可以处理该 URL
     * @param scheme scheme（如 mailto）
     * @param url 原始 URL 字符串
     * @return true 表示可以处理
     */
    fun canHandle(scheme: String, url: String): Boolean

    /**
     * 处理 URL
     * @param context 上下文
     * @param url 原始 URL 字符串
     * @param fallbackUrl 降级 URL（如 H5 备用地址）
     * @return true 表示已自行处理，无需上层处理
     */
    fun handle(context: Context, url: String, fallbackUrl: String?): Boolean
}
