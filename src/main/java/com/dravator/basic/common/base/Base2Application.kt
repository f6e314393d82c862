/*
 * Application base that enables MultiDex as soon as a base context is attached, then on creation
 * passes the application context to two Utils holders and initializes the toast helpers, MMKV
 * storage and ARouter.
 */
package com.dravator.basic.common.base

import com.dravator.xinhuasdk.base.HBaseApplication
import android.content.Context
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.Utils

open class Base2Application : HBaseApplication() {
    public final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Stores the application context rather than this instance, so holders never keep a
        // reference to an activity-scoped context.
        Utils.context = applicationContext
        com.dravator.module_uar.util.Utils.context = applicationContext
        HToast.init(this)
        Toaster.init(this, Toaster.getStyle())
        MMKV.initialize(this)
        ARouter.init(this)
    }

    companion object
}
