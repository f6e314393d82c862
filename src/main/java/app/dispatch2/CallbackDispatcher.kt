/*
 * Adapts one single-argument function to many callback shapes. The integer given at construction
 * picks a branch in invoke. That branch casts the incoming value to the type it expects, then does
 * one of three things: passes the value straight to target, wraps it first, or hands target to a
 * static helper on another class. The constructor pair is the only state, and invoke reads type
 * afresh on each call. A value of the wrong type for the chosen branch fails with
 * ClassCastException at the cast.
 */
package app.dispatch2

import androidx.activity.result.ActivityResult
import androidx.sqlite.SQLiteStatement

import com.dravator.basic.common.download.DownloadResult
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.widget.web.microapp.ProgressRunnable
import com.dravator.basic.main.launch.task.FlowResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import net.dravator.miniprogram.AppLoadObserver
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.MiniProgramCallback
import net.dravator.miniprogram.ZipDownloader
import net.dravator.miniprogram.bridge.actions.StartRecord
import net.dravator.miniprogram.core.MiniProgramNavBar

import zlc.season.rxdownload4.Progress

/** Routes each callback to the handler selected by [type]. */
class CallbackDispatcher(val type: Int, val target: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        // Any type outside 0 through 20, including a negative one, falls through to the else
        // branch.
        return when (type) {
            0 ->
                MiniProgramNavBar.onStateChanged(target, t as MiniProgramCallback)
            1 -> {
                // Target gets the error wrapped in DownloadResult.Error before the message is
                // logged, and the branch yields Unit whatever target returns.
                target(DownloadResult.Error(t as Throwable)).also { Logger.error("下载失败: ${t.message}") }
                Unit
            }
            2 -> {
                // The percentage from Progress.percent() reaches target inside
                // DownloadResult.Progress, and the log line follows.
                val progress = (t as Progress).percent()
                target(DownloadResult.Progress(progress)).also {
                    Logger.info("下载进度：$progress")
                }
                Unit
            }
            // Branches 3 through 7 are identical; because of erasure only the Map type is checked
            // at runtime, not its key or value types.
            3 ->
                target(t as Map<String?, Boolean>)
            4 ->
                target(t as Map<String?, Boolean>)
            5 ->
                target(t as Map<String?, Boolean>)
            6 ->
                target(t as Map<String?, Boolean>)
            7 ->
                target(t as Map<String?, Boolean>)
            8 ->
                target(t as Long)
            9 ->
                target(t as SQLiteStatement)
            10 -> {
                // Only the first element reaches target, and an empty list throws
                // NoSuchElementException from first().
                target((t as List<*>).first())
                Unit
            }
            11 -> {
                target(t as ActivityResult)
                Unit
            }
            12 -> {
                val it = t as Double
                // Target runs later on the Android main thread through ProgressRunnable, so this
                // branch returns before target has been called.
                AndroidSchedulers.mainThread().scheduleDirect(ProgressRunnable(target, it))
                Unit
            }
            13 -> {
                (t as Throwable).also { it.printStackTrace() }
                    .let { target(FlowResult.Success) }
                Unit
            }
            14 -> {
                val it = t as Throwable
                // Target's result is kept only when it is a Throwable whose message equals the
                // incoming message or the incoming toString(). An exception from target, a null or
                // non-Throwable result (the cast fails inside runCatching), or a mismatch all
                // yield null. For example, input Throwable("x") and a returned Throwable("x")
                // gives back the returned one.
                runCatching { target(it) as Throwable }.getOrNull()
                    ?.takeIf { it.message == t.message || it.message == t.toString() }
            }
            // Branches 15, 16 and 19 also cast target itself to a callback-taking function; that
            // cast is unchecked, so a mismatch surfaces only when the helper calls it.
            15 ->
                AppLoadObserver.notifyProgress(target as (MiniProgramCallback) -> Unit, t as Double)
            16 ->
                AppLoadObserver.notifyResult(target as (MiniProgramCallback) -> Unit, t as String?)
            17 ->
                ZipDownloader.onError(target, t as Throwable)
            18 ->
                ZipDownloader.onProgress(target, t as Progress)
            19 ->
                MiniAppLauncher.notifyProgress(target as (MiniProgramCallback) -> Unit, t as Double)
            // Here and in the else branch a null or non-Boolean input throws at the cast.
            20 ->
                target(t as Boolean)
            else ->
                StartRecord.onPermissionGranted(target, t as Boolean)
        }
    }

}
