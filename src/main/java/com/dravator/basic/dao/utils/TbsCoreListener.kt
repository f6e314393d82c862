/*
 * Logs download, progress and install events for the X5 core. When an install reports code 200, it
 * records status 1 under x5InitStatus, runs TbsUtil.initCore again without downloading, and
 * deletes the package file at apkPath.
 */
package com.dravator.basic.dao.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.tencent.smtt.sdk.TbsListener
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.SPUtils

class TbsCoreListener(private val context: Context,private val apkPath: String?) : TbsListener {
    override fun onDownloadFinish(code: Int) {
        Logger.info("x5onDownloadFinish: $code")
    }

    override fun onInstallFinish(code: Int) {
        Logger.info("x5onInstallFinish: $code")
        if (code == 200) {
            // Status 1 is one of the two stored values that stop initCore from starting another
            // download.
            SPUtils.putInt(1, "x5InitStatus", context)
            TbsUtil.initCore(context,false)
            FileUtils.delete(FileUtils.getFileByPath(apkPath))
        }
    }

    override fun onDownloadProgress(progress: Int) {
        Logger.info("x5onDownloadProgress: $progress")
    }

}
