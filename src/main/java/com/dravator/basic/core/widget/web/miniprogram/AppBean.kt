package com.dravator.basic.core.widget.web.miniprogram

import androidx.annotation.Keep

@Keep
data class AppBean(

    val appName: String,
    val appUrl: String, //进入URL
    var introduction: String?, //小程序简介
    val code: String, //小程序唯一标识
    val icon: String, //小程序图标
    val miniAppId: String, //小程序id
    val miniVersionId: String, //小程序版本id
    var timestamp: Long, //小程序版本时间戳
    val version: String, //小程序版本号
    val versionSerNo: Int, //小程序版本编号
    val zipUrl: String, //小程序升级包

    val shareInfo: String, //分享文案
    val shareUrl: String, //分享图片
    val sharePoster: String,//海报

    val showNav: Int,
    val bgColor: String,
    val capsuleStyle: Int,
    var isPreview: Boolean,
)
