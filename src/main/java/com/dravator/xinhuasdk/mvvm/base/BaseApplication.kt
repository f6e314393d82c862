/*
 * Application base class whose final onCreate sets up logging and MMKV in every process; logging
 * runs in debug mode when FLAG_DEBUGGABLE is set. It then returns early in any process whose name
 * is known and differs from the package name. Only the main process goes on to set up dark mode,
 * Toaster, privacy state, Koin, network monitoring and the EmptyLoad defaults. The main process
 * also registers a network debug setup to run once privacy consent is fully given.
 */
package com.dravator.xinhuasdk.mvvm.base

import android.content.pm.ApplicationInfo
import androidx.multidex.MultiDexApplication
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKVLogLevel
import com.dravator.xinhuasdk.mvvm.log.XhLog
import com.dravator.xinhuasdk.mvvm.network.NetworkDebugHelper
import com.dravator.xinhuasdk.mvvm.network.NetworkStateMonitor
import com.dravator.xinhuasdk.mvvm.privacy.PrivacyManager
import com.dravator.xinhuasdk.mvvm.storage.MMKVManager
import com.dravator.xinhuasdk.mvvm.theme.DarkModeManager
import com.dravator.xinhuasdk.utils.DeviceUtils
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.ErrorCallback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.NoDataCallback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.NoNetWorkCallback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.ProgressCallback
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * 所有 Application 的基类
 *
 * 初始化流程（由框架自动完成）：
 *   1. MMKV 初始化
 *   2. Koin 依赖注入初始化
 *   3. 网络状态监听启动
 *   4. EmptyLoad 全局默认回调注册
 */
open class BaseApplication : MultiDexApplication() {

    final override fun onCreate() {
        super.onCreate()

        // 1. Timber 日志初始化（行为由 XhLog 统一管理）
        XhLog.init(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)


        // 2. MMKV 初始化
        MMKVManager.initialize(this, MMKVLogLevel.LevelNone)

        // 主进程完整初始化，子进程跳过重量级组件
        val processName = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.app.Application.getProcessName()
        } else {
            DeviceUtils.getProcessName(android.os.Process.myPid())
        }
        // The main process carries the package name; a null or empty process name counts as the
        // main process, so the full setup still runs.
        if (!processName.isNullOrEmpty() && processName != packageName) return


        // 3. 夜间模式
        DarkModeManager.initialize(this)

        // 4. Toaster 初始化
        Toaster.init(this)

        // 5. 隐私模式状态同步（从 MMKV 恢复状态）
        PrivacyManager.syncStateFromMMKV()

        // 6. Koin 依赖注入初始化（仅主进程）
        if (GlobalContext.getOrNull() == null) {
            // startKoin is called only when no global Koin context exists yet, because starting
            // Koin a second time throws; if a context already exists, modules are loaded into it
            // instead.
            startKoin {
                androidLogger(Level.ERROR)
                androidContext(applicationContext)
                modules()
            }
        } else {
            loadKoinModules(emptyList())
        }

        // 7. 网络状态监听启动（隐私协议同意后注册）
        NetworkStateMonitor.init(this)


        initEmptyLoad()

        // 隐私协议同意后初始化网络调试辅助
        PrivacyManager.onFullyAgreed { NetworkDebugHelper.setup(this) }
    }

    /**
     * 注册全局默认的 EmptyLoad Callback
     * 所有页面未单独传入 Callback 时，使用此默认配置
     */
    private fun initEmptyLoad() {
        // 注册默认 Callback（全局生效，其他配置仍是默认的）
        EmptyLoad.defaultCallbacks[3] = ProgressCallback()
        // Fills slots 0 to 3 of the shared default callbacks; each assignment writes its own
        // index, so the order of these lines does not change the result.
        EmptyLoad.defaultCallbacks[0] = NoDataCallback()
        EmptyLoad.defaultCallbacks[1] = ErrorCallback()
        EmptyLoad.defaultCallbacks[2] = NoNetWorkCallback()
        // 使用默认 config
        EmptyLoad.BeforehandPageCallbackConfig()
            .setCallbackKey(4)
            .applyConfig()
    }

}
