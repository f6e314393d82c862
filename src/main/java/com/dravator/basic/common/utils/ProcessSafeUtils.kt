/*
 * Works out the name of the current process. It tries, in order, the ActivityManager process list,
 * Application.getProcessName on API 28 and above, and two reflection lookups. That name is used to
 * tell whether code runs in the main process, whose name equals the package name.
 */
package com.dravator.basic.common.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

object ProcessSafeUtils {
    fun getProcessName(context: Context): String? {
        // Falls back to Utils.getApp() when there is no application context. If that also fails,
        // ctx is null, and only the steps that need no context can succeed.
        val ctx: Context? = context.applicationContext ?: runCatching { Utils.getApp() }.getOrNull()
        // 1) Prefer ActivityManager
        try {
            val am = ctx?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val pid = android.os.Process.myPid()
            val procs = am?.runningAppProcesses ?: emptyList()
            val name = procs.firstOrNull { it.pid == pid }?.processName
            // A missing or empty entry falls through to the next step, and any exception in this
            // block is swallowed.
            if (!name.isNullOrEmpty()) return name
        } catch (e: Throwable) {
        }

        // 2) API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val n = Application.getProcessName()
            if (!n.isNullOrEmpty()) return n
        }

        // 3) Reflection fallback: ActivityThread.currentProcessName()
        runCatching {
            val at = Class.forName("android.app.ActivityThread")
            val m = at.getDeclaredMethod("currentProcessName")
            m.isAccessible = true
            m.invoke(null) as? String
        }.getOrNull()?.let { if (it.isNotEmpty()) return it }

        // 4) Deep reflection fallback: Application.mLoadedApk.mActivityThread.getProcessName()
        return runCatching {
            // Yields null if any field or method is absent or inaccessible, because runCatching
            // absorbs the failure.
            val mLoadedApk = ctx?.javaClass?.getField("mLoadedApk")
            mLoadedApk?.isAccessible = true
            val loadedApk = mLoadedApk?.get(ctx)
            val mActivityThread = loadedApk?.javaClass?.getDeclaredField("mActivityThread")
            mActivityThread?.isAccessible = true
            val activityThread = mActivityThread?.get(loadedApk)
            val getProcessName = activityThread?.javaClass?.getDeclaredMethod("getProcessName")
            getProcessName?.isAccessible = true
            getProcessName?.invoke(activityThread) as? String
        }.getOrNull()
    }

    fun isMainProcess(contextWrapper: ContextWrapper?): Boolean {
        val ctx: Context? = contextWrapper?.applicationContext ?: runCatching { Utils.getApp() }.getOrNull()
        // Without a context this returns false. A null process name never equals the package name,
        // so that case is false too.
        val packageName = ctx?.packageName ?: return false
        return packageName == getProcessName(ctx)
    }
}
