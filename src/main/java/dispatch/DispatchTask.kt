/*
 * A single Runnable that carries one deferred call. The constructor stores a kind code and up to
 * three objects, and run casts them to the types that kind needs and makes the call. The slots are
 * untyped, so the caller and the branch must agree on what goes where; a mismatch shows up only as
 * a ClassCastException when the task runs. Only kind 1 uses the callback field. Kind 14 is the one
 * branch with several steps: it changes the permission object's pending URL and request flag
 * before asking for the permission.
 */
package dispatch

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.audio.AudioOutput
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.AccessLocalNetworkPermission
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.tencent.qcloud.track.service.BeaconTrackService
import com.tencent.qcloud.track.service.ClsTrackService
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.basic.common.permission.PermissionInterceptor
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.common.utils.DownloadUtil
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.base.WebViewCallbacks
import com.dravator.basic.core.js.HeyiLoginJsBridge
import com.dravator.basic.core.js.XcJSApi
import com.dravator.basic.core.widget.web.WebLocalNetworkPermission
import com.dravator.basic.core.widget.web.X5AdvancedWebView
import com.dravator.client.bridge.O2OJsInterface

import java.io.File

import kotlin.jvm.internal.Ref

import net.dravator.jssdk.JsBridge
import net.dravator.miniprogram.ChooserDialog
import net.dravator.miniprogram.JsRequestHandler
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.QrCodeTarget
import net.dravator.miniprogram.ScanResultCallback
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPJsRequest

import okhttp3.Call


class DispatchTask : Runnable {

    constructor(scheduler: DefaultScheduler?, transportContext: TransportContext?, callback: TransportScheduleCallback?, eventInternal: EventInternal?) {
        // Kind 1 is the scheduler branch, which reads scheduler, transport context and event from
        // these slots, and the callback from its own field.
        kind = 1
        target = scheduler
        first = transportContext
        second = eventInternal
        this.callback = callback
    }

    /**
     * In this generic form, arg2 becomes first and arg4 becomes second, so a caller passes them in
     * the order the branch reads them.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Int, arg4: Any?) : super() {
        kind = arg3
        target = arg1
        first = arg2
        second = arg4
    }

    /**
     * Here the String goes into first and arg2 into second, the layout kinds 18, 20 and 21 read,
     * where run passes the String last.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: String?, arg4: Int) : super() {
        kind = arg4
        target = arg1
        second = arg2
        first = arg3
    }

    /**
     * Fixes kind 13, whose branch calls the stored XcJSApi's returnData with the two strings in
     * the given order.
     */
    constructor(arg1: String?, arg2: String?, arg3: XcJSApi?) : super() {
        kind = 13
        first = arg1
        second = arg2
        target = arg3
    }

    /**
     * Set once by a constructor and read only by run to choose the branch.
     */
    val kind: Int
    val target: Any?
    val first: Any?
    val second: Any?
    private var callback: TransportScheduleCallback? = null

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 21, negatives included, does nothing.
        when (kind) {
            0 -> (target as JsBridge).invokeJsCall(first as String, second as String)
            // The scheduler's own job: it looks up the backend, decorates the event, stores it under the guard
            // and reports the outcome to the caller's callback.
            1 -> (target as DefaultScheduler).schedule(first as TransportContext, second as EventInternal) { callback?.onSchedule(it) }
            2 -> (target as MzPushMessageReceiver).onReceive(first as Context, second as Intent)
            3 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                dispatcher.inputFormatChanged(first as Format, second as DecoderReuseEvaluation?)
            }
            // Flush and release sit in try, so the finally still notifies listeners even when
            // either call throws; the event is posted to the handler's thread and skipped when
            // that thread has already ended.
            4 -> {
                val track = target as AudioTrack
                val handler = first as Handler
                val listeners = second as ListenerSet<*>
                try {
                    track.flush()
                    track.release()
                } finally {
                    if (handler.looper.thread.isAlive) {
                        handler.post { (listeners as ListenerSet<AudioOutput.Listener>).sendEvent { it.onReleased() } }
                    }
                }
            }
            // Window index and media period come from the dispatcher, while the listener to call
            // is in first.
            5 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (first as DrmSessionEventListener).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, second as Exception)
            }
            // Same slot layout as kind 5, reporting loaded keys instead of an error.
            6 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (first as DrmSessionEventListener).onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId, second as KeyRequestInfo)
            }
            7 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                dispatcher.inputFormatChanged(first as Format, second as DecoderReuseEvaluation?)
            }
            // Kinds 8 and 9 pass the same event name and map to two different track services.
            8 -> (target as BeaconTrackService).report(first as String, second as Map<String, String>)
            9 -> (target as ClsTrackService).report(first as String, second as Map<String, String>)
            // The listener hears of success only if the call was not canceled and a listener was
            // given; otherwise nothing is reported.
            10 -> if (!(target as Call).isCanceled()) {
                val listener = first as DownloadUtil.OnDownloadListener?
                if (listener != null) {
                    listener.onDownloadSuccess(second as File)
                }
            }
            11 -> (target as BaseWebViewFragment).evaluateJs(first as String, second as ValueCallback<String>)
            12 -> (target as HeyiLoginJsBridge).openWebViewPage(first as String, second as String)
            13 -> (target as XcJSApi).returnData(first as String, second as String)
            14 -> {
                val url = first as String?
                val permission = target as WebLocalNetworkPermission
                // The URL is stored before the request check, so a call made while a request is
                // already running still replaces the pending URL instead of being dropped.
                permission.pendingUrl = url
                if (!permission.requesting) {
                    val fragment = permission.fragment
                    val activity: FragmentActivity? = fragment.activity
                    // The request goes ahead only while the fragment is attached with a view and
                    // its activity is neither finishing nor destroyed; otherwise the URL stays
                    // pending and requesting stays false.
                    if (fragment.isAdded && fragment.view != null && activity != null
                        && !activity.isFinishing && !activity.isDestroyed) {
                        permission.requesting = true
                        // The request id is read before the request starts and passed back with
                        // the result, so onPermissionResult can match the answer to this request.
                        val requestId = permission.requestId
                        val interceptor = PermissionInterceptor(null)
                        interceptor.rationale = activity.getString(R.string.core_local_network_permission_rationale)
                        val permissions = XXPermissions.with(fragment)
                        // The permission object is taken from the shared cache and is created and
                        // stored there only on a miss, so later requests reuse one instance.
                        var localNetworkPermission: IPermission? = PermissionLists.getCachePermission("android.permission.ACCESS_LOCAL_NETWORK")
                        if (localNetworkPermission == null) {
                            localNetworkPermission = AccessLocalNetworkPermission()
                            PermissionLists.PERMISSION_CACHE.put("android.permission.ACCESS_LOCAL_NETWORK", localNetworkPermission)
                        }
                        permissions.permission(localNetworkPermission)
                        permissions.interceptor(interceptor)
                        val callbacks = second as WebViewCallbacks
                        // Any granted permission counts as success, since only one was asked for;
                        // an empty list reports a denial.
                        permissions.request { granted, _ -> permission.onPermissionResult(requestId, granted.isNotEmpty(), callbacks) }
                    }
                }
            }
            15 -> (target as X5AdvancedWebView).evaluateScript(first as String, second as ValueCallback<String>)
            16 -> {
                // The container height is read now and the title height only when the posted block
                // runs, with 8 dp taken off first. For example, 300 px left, a 100 px title and 40
                // px lines give the summary 5 lines, and a title taller than the space gives 0.
                val height = (target as LinearLayout).height - DisplayUtil.dpToPx(8.0f)
                val view = first as TextView
                val view1 = second as TextView
                // The summary keeps the lines that fit under the title.
                view.post { view1.maxLines = maxOf(0, (height - view.height) / view1.lineHeight) }
            }
            17 -> O2OJsInterface.invokeJsMethod(target as O2OJsInterface, first as String, second as String)
            // The String sits in first but is passed last, after the app bean from second.
            18 -> MiniAppLauncher.downloadAndOpen(target as Context, second as MPAppBean, first as String)
            // The object ref is handed over as it is, not unwrapped.
            19 -> JsRequestHandler.handleRequest(target as JsRequestHandler, first as MPJsRequest, second as Ref.ObjectRef<*>)
            // Kinds 20 and 21 share one layout: the dialog in second and the String in first,
            // passed in that reversed order.
            20 -> (target as QrCodeTarget).dispatchResult(second as ChooserDialog, first as String)
            21 -> (target as ScanResultCallback).dispatchResult(second as ChooserDialog, first as String)
        }
    }
}
