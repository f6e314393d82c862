package com.dravator.basic.common.service

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 扫码功能
 */
interface ScanService : IProvider {

    /**
     * 扫码
     */
    fun scan(activity: Activity, callback: (Any?) -> Unit)

    /**
     * 根据二维码生成图片
     * @param content 二维码包含的内容
     * @param width 二维码的宽
     * @param height 二维码的高
     * @param logoJoin 二维码图片中心位置的logo
     * @return 二维码图片
     */
    fun build(
        context: Context, content: String, width: Int, height: Int, logoJoin: Bitmap,
    ): Bitmap?

    /**
     * 解析二维码图片
     * @param bitmap 二维码图片
     * @return 包含的信息
     */
    fun analyse(context: Context, bitmap: Bitmap): String?
}
