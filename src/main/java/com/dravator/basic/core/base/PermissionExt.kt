/*
 * Builds an XXPermissions request for a context, adds each given permission and installs a
 * PermissionInterceptor. The result is delivered through a SpeechPermissionCallback that wraps the
 * caller's lambda. requestCameraPermission uses this to ask for the camera permission alone.
 */
package com.dravator.basic.core.base

import android.content.Context
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.dravator.basic.common.permission.PermissionInterceptor
import speech.ui.SpeechPermissionCallback

/**
 * 自定义权限扩展：通用请求器 (支持多个)
 */
private fun Context.requestPermissions(
    permissions: List<IPermission>,
    callback: (Any?) -> Unit
) {
    val request = XXPermissions.with(this)

    // With an empty list, no permission is added, but the request is still sent.
    if (permissions.isNotEmpty()) {
        for (i in permissions.indices) {
            request.permission(permissions[i])
        }
    }

    // The interceptor is attached before request() starts the request.
    request.interceptor(PermissionInterceptor(null))

    request.request(SpeechPermissionCallback(callback))
}

/**
 * 自定义权限扩展：相机单个权限
 */
fun requestCameraPermission(context: Context, callback: (Any?) -> Unit) {
    val cameraPermission = PermissionLists.getCameraPermission()

    context.requestPermissions(listOf(cameraPermission), callback)
}
