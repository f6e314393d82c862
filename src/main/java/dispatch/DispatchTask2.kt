/*
 * Packs four untyped arguments and an op code into a Runnable so that a call can be posted and run
 * later. run casts the slots back to the types its op expects and forwards them to the matching
 * method. The secondary constructors reorder their parameters into the slots that run reads, so
 * slot order does not follow call order. A type mismatch surfaces only as ClassCastException
 * inside run, not at construction.
 */
package dispatch

import android.content.Context
import com.hjq.permissions.core.PermissionDescriptionLogic
import com.hjq.permissions.fragment.factory.PermissionFragmentFactory
import com.hjq.permissions.permission.PermissionChannel
import com.dravator.basic.core.holder.NewsSubscribeTakeHandHolder
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.js.AiYiWuJsProxy
import com.dravator.basic.core.js.XhJsCallback2
import com.dravator.basic.core.widget.text.SpannableTextView
import com.dravator.basic.core.widget.web.miniprogram.AppBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import java.io.File
import kotlin.jvm.internal.Ref
import net.dravator.jssdk.JsBridge2
import net.dravator.jssdk.JsCallback2
import net.dravator.miniprogram.bridge.actions.GoMapNavigation
import org.json.JSONObject
import tv.danmaku.ijk.media.exo2.Media3CacheExportUtils

/**
 * Ops 0–6 are matched explicitly, and any other value, such as the 7 set by the file constructor,
 * falls to the cache-export branch.
 */
class DispatchTask2(@JvmField val first: Any?,
                    @JvmField val second: Any?,
                    @JvmField val third: Any?,
                    @JvmField val fourth: Any?,
                    @JvmField val op: Int) : Runnable {

    /**
     * The name goes into second and the context into third, matching the casts in the else branch.
     */
    constructor(
        file: File,
        context: Context,
        name: String,
        callback: Media3CacheExportUtils.ExportCallback
    ) : this(file, name, context, callback, 7)

    /**
     * The text is stored in second and the refs in third and fourth, which is the layout ops 4 and
     * 6 read; op is passed through unchanged.
     */
    constructor(
        target: Any?,
        ref1: Ref.DoubleRef,
        ref2: Ref.DoubleRef,
        text: String,
        op: Int
    ) : this(target, text, ref1, ref2, op)

    /**
     * The proxy goes into first and the method into second, with op fixed at 3.
     */
    constructor(method: String, proxy: AiYiWuJsProxy, params: String, ext: String) :
            this(proxy, method, params, ext, 3)

    override fun run() {
        // op 决定四个参数的含义以及要调用的方法
        when (op) {
            0 -> JsBridge2.dispatchHandle(
                first as JsBridge2,
                second as String,
                third as JSONObject,
                fourth as JSONObject
            )

            // The List<String> cast is unchecked because of generic erasure, so element types are
            // not verified here.
            1 -> (first as PermissionFragmentFactory).UVVVUUV(
                second as List<String>,
                third as PermissionChannel,
                fourth as PermissionDescriptionLogic?
            )

            2 -> NewsSubscribeTakeHandHolder.doBind(
                first as MediaBean,
                second as NewsItemBean,
                third as XYBaseViewHolder,
                fourth as SpannableTextView
            )

            // second is passed ahead of the proxy to follow dispatchMethod's parameter order.
            3 -> AiYiWuJsProxy.dispatchMethod(
                second as String,
                first as AiYiWuJsProxy,
                third as String,
                fourth as String
            )

            // Ops 4 and 6 both pass the two refs before the text taken from second.
            4 -> XhJsCallback2.dispatchMethod(
                first as XhJsCallback2,
                third as Ref.DoubleRef,
                fourth as Ref.DoubleRef,
                second as String
            )

            // fourth is cast to a nullable list, so a null slot is allowed here.
            5 -> XhJsCallback2.dispatchApps(
                first as XhJsCallback2,
                second as JsCallback2,
                third as AppBean,
                fourth as ArrayList<JSONObject>?
            )

            6 -> GoMapNavigation.doNavigation(
                first as Context,
                third as Ref.DoubleRef,
                fourth as Ref.DoubleRef,
                second as String
            )

            else -> Media3CacheExportUtils.VVUUVUVU(
                first as File, third as Context, second as String, fourth as Media3CacheExportUtils.ExportCallback
            )
        }
    }
}
