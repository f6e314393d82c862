/*
 * Sets up the X5 browser core in three ways: copying a core file off the main thread, configuring
 * privacy and loader settings before starting the X5 environment, and installing a core from a
 * local package. The preference key x5InitStatus links these steps. initCore writes 2 when the X5
 * view loads, TbsCoreListener writes 1 after a successful install, and initCore starts a download
 * only while neither value is stored.
 */
package com.dravator.basic.dao.utils

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsPrivacyAccess
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

object TbsUtil {

    /**
     * Copies the core file (from assets when [reset] is true, else from [sourcePath]) into [destDir]
     * and hands the resulting path to [callback].
     */
    fun copyCoreFile(
        context: Context,
        reset: Boolean,
        sourcePath: String,
        destDir: String,
        callback: (String) -> Unit
    ) {
        // Type 2 makes CallbackAdapter pass sourcePath to FileCopyAction in mode 0. The copy runs
        // on the io scheduler, and callback runs on the main thread, receiving an empty string if
        // the copy failed.
        Observable.just(sourcePath)
            .subscribeOn(Schedulers.io())
            .map<Any>(CallbackAdapter(2, FileCopyAction(context, destDir, reset)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { callback(it as String) })
    }

    fun initCore(context: Context, allowDownload: Boolean) {
        QbSdk.canGetDeviceId(false)
        QbSdk.canGetAndroidId(false)
        QbSdk.canGetSubscriberId(false)
        QbSdk.configurePrivacy(context, TbsPrivacyAccess.ConfigurablePrivacy.APP_LIST, "false")
        val map = HashMap<String, Any>()
        //开启
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        Logger.info("x5 init start")
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Logger.info("x5 init finished")
            }

            override fun onViewInitFinished(isX5: Boolean) {
                Logger.info("isX5:${isX5}")
                if (isX5) {
                    SPUtils.putInt(2, "x5InitStatus", context)
                } else if(allowDownload) {
                    // The listener is registered with a null apkPath, and a successful install
                    // still records status 1 and runs initCore again.
                    QbSdk.setTbsListener(TbsCoreListener(context,null))
                    val x5Status = SPUtils.getInt(0, "x5InitStatus", context)
                    val wifi = NetWorkUtil.getNetType(Utils.getContext()) == NetWorkUtil.NetType.WIFI
                    // A download starts only when the status is neither 1 nor 2 (0 when unset), no
                    // download is already running, and the network is Wi-Fi.
                    if(x5Status != 1 && x5Status != 2 && !TbsDownloader.isDownloading() && wifi) {
                        QbSdk.reset(context)
                        TbsDownloader.startDownload(context)
                        Logger.error("x5 TbsDownloader.startDownload")
                    }
                }
            }
        })
    }

    fun installLocalCore(context: Context, apkPath: String?) {
        // A null or empty path returns before any listener is set.
        if(apkPath.isNullOrEmpty()) {
            return
        }
        QbSdk.setTbsListener(TbsCoreListener(context,apkPath))
        val result = apkPath.trim()
        // The version is the digits between tbs_core_ and the next underscore, so
        // /sdcard/tbs_core_46011_x.apk gives 46011. A path without that pattern gives 0, and a
        // digit run too long for Int makes parseInt throw.
        val regex = Regex("tbs_core_(\\d+)_")
        val value = regex.find(result)?.groups?.get(1)?.value
        val coreVer = if (value != null) Integer.parseInt(value) else 0
        QbSdk.installLocalTbsCore(context, coreVer, apkPath)
    }
}
