/*
 * Installs itself as the process-wide uncaught exception handler, keeping the one it replaces, and
 * sends RxJava 2 and 3 global errors to RxJavaErrorHandler. On a crash in a debuggable build, or
 * when the enableCrashReportDialog config is true, it builds a report with the time, package,
 * device, memory, thread and stack trace. That report is logged, written to files and shown in
 * CrashReportActivity, after which the process is killed. In every other case the throwable goes
 * to the previous handler. init must run first; without a context no report is ever shown.
 */
package com.dravator.basic.core.crash

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.Core2Application
import com.dravator.basic.dao.AppConfigReader
import com.dravator.basic.dao.ConfigKeyChecker
import com.dravator.basic.dao.utils.ConfigUtils
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

object CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * This holds the handler that was installed before init, or null if there was none.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var appContext: Context? = null
    /**
     * It is set when a crash starts. Any throwable raised while building the report then goes
     * straight to the previous handler instead of re-entering this code.
     */
    private var crashing = false

    @JvmStatic
    fun init(application: Core2Application) {
        // If applicationContext is null, the application object itself is used as the context.
        appContext = application.applicationContext ?: application
        with(Thread.getDefaultUncaughtExceptionHandler()) {
            // The check skips a repeated init, so this object never stores itself as the previous
            // handler and loops when delegating.
            if (this !is CrashHandler) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(this@CrashHandler)
            }
        }
        // RxJava2
        try {
            // Each RxJava setup sits in its own try, so if one version fails, for example because
            // it is absent at runtime, the other is still installed.
            RxJavaPlugins.setErrorHandler(RxJavaErrorHandler::accept)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // RxJava3
        try {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(RxJavaErrorHandler)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (crashing) {
            defaultHandler?.uncaughtException(thread, throwable)
            return
        }

        crashing = true

        val context = appContext
        // The debug flag wins outright. Otherwise the config value decides, and any exception
        // while reading either one counts as no dialog.
        val shouldShowDialog = context != null && run {
            val isDebuggable = runCatching {
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            }.getOrDefault(false)
            if (isDebuggable) return@run true

            runCatching {
                val domains = ConfigUtils.defaultDomains
                if (ConfigKeyChecker.hasConfig(
                        "enableCrashReportDialog"
                    )
                ) {
                    AppConfigReader.getAppConfigBoolean("enableCrashReportDialog")
                } else {
                    false
                }
            }.getOrDefault(false)
        }
        if (shouldShowDialog) {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            // This renders the full stack trace, including causes, into text for the report.
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            
            // === 获取更丰富的系统详细信息 ===
            val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
            
            val packageName = context?.packageName ?: "未知"
            
            val packageInfo = if (context != null) {
                try {
                    context.packageManager?.getPackageInfo(context.packageName, 0)
                } catch (pkgE: Throwable) {
                    null
                }
            } else null

            // 屏幕信息
            val displayMetrics = context?.resources?.displayMetrics
            val screenInfo = if (displayMetrics != null) {
                "${displayMetrics.widthPixels}x${displayMetrics.heightPixels} (Density: ${displayMetrics.density}, Dpi: ${displayMetrics.densityDpi})"
            } else "未知"

            // 内存信息
            val memoryInfo = ActivityManager.MemoryInfo()
            // If the service is unavailable, memoryInfo keeps its zero defaults and the report
            // shows 0MB.
            val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.getMemoryInfo(memoryInfo)
            // Bytes are turned into MB by integer division: 3221225472 bytes gives 3072, and any
            // remainder is dropped.
            val availMem = memoryInfo.availMem / 1024 / 1024
            val totalMem = memoryInfo.totalMem / 1024 / 1024
            val lowMemory = memoryInfo.lowMemory

            val versionName = packageInfo?.versionName ?: "未知"
            @Suppress("DEPRECATION")
            val versionCode = packageInfo?.versionCode ?: 0
            
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val brand = Build.BRAND
            val systemVersion = Build.VERSION.RELEASE
            val sdkInt = Build.VERSION.SDK_INT
            val abis = Build.SUPPORTED_ABIS?.joinToString() ?: "未知"
            val board = Build.BOARD
            val hardware = Build.HARDWARE

            val detailedInfo = """
            =================== 崩溃时间 ===================
            时间: $timestamp
            包名: $packageName
            版本: $versionName (Code: $versionCode)

            =================== 设备信息 ===================
            厂商/型号: $manufacturer $model ($brand)
            系统版本: Android $systemVersion (API $sdkInt)
            CPU 架构 (ABIs): $abis
            屏幕分辨率: $screenInfo
            硬件主板: $board / $hardware
            内存状况: 可用: ${availMem}MB / 总共: ${totalMem}MB / 低内存状态: $lowMemory

            =================== 崩溃线程 ===================
            线程: ${thread.name} (ID: ${thread.id}, 优先级: ${thread.priority})

            =================== 异常调用栈 ===================
            $writer
            """.trimIndent()

            try {
                Logger.errorWithTag("CrashHandler", detailedInfo)
            } catch (logE: Throwable) { }

            // 自动保存为本地文件
            val fileName = "crash_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.txt"
            val savedPaths = mutableListOf<String>()
            if (context != null) {
                try {
                    // Internal storage is used when the external app directory is unavailable.
                    val crashDir = context.getExternalFilesDir("crash") ?: File(context.filesDir, "crash")
                    if (!crashDir.exists()) crashDir.mkdirs()
                    
                    val crashFile = File(crashDir, fileName)
                    // A timestamped file keeps each crash, while latest_crash.txt is overwritten
                    // every time.
                    crashFile.writeText(detailedInfo)
                    
                    // 同时保存为固定名称的文件
                    val latestCrashFile = File(crashDir, "latest_crash.txt")
                    latestCrashFile.writeText(detailedInfo)
                    
                    // Only the fixed-name path is listed for the user, even though both files are
                    // written.
                    savedPaths.add(latestCrashFile.absolutePath)
                } catch (fileE: Throwable) { }
            }

            // 尝试保存到公共 Download 目录
            try {
                val downloadDir = File("/sdcard/Download")
                // The file is written only when the public directory exists and is writable, and
                // it is overwritten on each crash.
                if (downloadDir.exists() && downloadDir.canWrite()) {
                    val publicFile = File(downloadDir, "app_crash_log.txt")
                    publicFile.writeText(detailedInfo)
                    savedPaths.add(publicFile.absolutePath)
                }
            } catch (publicE: Throwable) { }

            // If no path was saved, the user is pointed to the on-screen report instead.
            val savedPathStr = if (savedPaths.isNotEmpty()) {
                savedPaths.joinToString("\n")
            } else {
                "保存至本地失败，请直接查看上方屏幕日志"
            }

            if (context != null) {
                try {
                    // Any failure to start the activity is swallowed, so the process still ends
                    // below.
                    CrashReportActivity.start(context, detailedInfo, savedPathStr)
                } catch (ignored: Throwable) { }
            }

            try {
                // This gives the just-started report activity 1500 ms to come up before the
                // process ends.
                Thread.sleep(1500)
            } catch (ignored: Exception) { }
            // killProcess ends the process, and exitProcess(10) follows in case that call returns.
            Process.killProcess(Process.myPid())
            exitProcess(10)
            return
        }

        // The flag is cleared so that a later crash is evaluated afresh if the previous handler
        // lets the process go on.
        crashing = false
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
