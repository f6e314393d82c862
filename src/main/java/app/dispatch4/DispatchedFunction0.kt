/*
 * Wraps a case number and a single payload into a no-argument callback, so one class can serve as
 * many different deferred actions. invoke casts the payload to the type its case expects.
 * Depending on the case, it then runs an action and returns Unit, computes and returns a value, or
 * returns the payload itself. A caseId paired with a payload of another type fails with
 * ClassCastException only when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch4

import android.app.RemoteAction
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.core.Version
import androidx.window.reflection.ReflectionUtils

import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.core.widget.marquee.MarqueeFrameCallback
import com.dravator.basic.main.launch.SplashAdvertFragment
import com.dravator.basic.main.launch.SplashAdvertTask
import com.dravator.basic.main.shortvideo.ShortVideoChannelHomeActivity
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.rft.activity.RtfBroadcastDetailActivity
import com.dravator.xinhuasdk.mvvm.base.BaseComposeActivity
import com.dravator.xinhuasdk.mvvm.base.BaseFragment
import com.dravator.xinhuasdk.mvvm.state.isErrorShowing

import java.lang.reflect.Modifier
import java.math.BigInteger
import java.util.concurrent.Callable

import kotlinx.coroutines.CoroutineScope

/** Runs one of several deferred actions on [payload], chosen by [caseId]. */
@Suppress("UNCHECKED_CAST")
class DispatchedFunction0(val caseId: Int, val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // Case 0 calls the three-argument function with 0.0, 0.0 and null.
        0 -> { (payload as Function3<Any?, Any?, Any?, Any?>).invoke(0.0, 0.0, null); Unit }
        1 -> {
            val ss = payload as ShaderBrushSpan
            // A shader is created only for a known, non-empty size; Size.Unspecified or a
            // zero-area size yields null.
            if (ss.size != Size.Unspecified && !ss.size.isEmpty()) ss.shaderBrush.createShader(ss.size)
            else null
        }
        2 -> (payload as CoroutineScope).coroutineContext.durationScale
        // Cases 3 and 12 return the payload unchanged as a nullable Rect or TextForegroundStyle.
        3 -> payload as Rect?
        4 -> { val o = payload as StyleOuterNode; o.borderLayer ?: o.requireOwner().graphicsContext.createGraphicsLayer().also { o.borderLayer = it } }
        5 -> (payload as TextContextMenuDataProvider).data()
        6 -> { (payload as TextContextMenuSession).close(); Unit }
        // Sends the RemoteAction's PendingIntent through the API 28 helper.
        7 -> { TextClassificationHelperApi28.sendPendingIntent((payload as RemoteAction).actionIntent); Unit }
        8 -> {
            val node = payload as TextFieldMagnifierNodeImpl28
            // The magnifier center is computed only while the node is visible; otherwise invoke
            // throws NullPointerException.
            if (!node.visible) throw NullPointerException()
            calculateSelectionMagnifierCenterAndroid(node.textFieldState, node.textFieldSelectionState, node.textLayoutState, node.magnifierSize)
        }
        9 -> (payload as State<Offset>).value
        10 -> { (payload as AndroidRippleNode).invalidateDraw(); Unit }
        // Yields 1.0 once the produced value reaches 1, and a fixed 0.3 below that.
        11 -> if ((payload as FloatProducer).invoke() >= 1.0f) 1.0f else 0.3f
        12 -> payload as TextForegroundStyle?
        13 -> (payload as ViewModelStoreOwner).savedStateHandlesVM
        // Case 14 runs the Runnable and returns Unit, while case 15 returns the Callable's result.
        14 -> { (payload as Runnable).run(); Unit }
        15 -> (payload as Callable<*>).call()
        16 -> (payload as SharedSQLiteStatement).createNewStatement()
        // Opens a connection through the pool's driver using the pool's own file name.
        17 -> (payload as PassthroughConnectionPool).let { it.driver.open(it.fileName) }
        18 -> { val owner = payload as SavedStateRegistryOwner; owner.lifecycle.addObserver(Recreator(owner)); Unit }
        19 -> {
            val usl = payload as SafeWindowExtensionsProvider
            // Loads both extension classes through the provider's class loader; the result is true
            // only when getWindowExtensions returns WindowExtensions and is public, and a missing
            // class or method throws from loadClass or getDeclaredMethod.
            val WindowExtensionsProvider = usl.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val getWindowExtensions = WindowExtensionsProvider.getDeclaredMethod("getWindowExtensions")
            val WindowExtensions = usl.loader.loadClass("androidx.window.extensions.WindowExtensions")
            with(ReflectionUtils) { getWindowExtensions.doesReturn(WindowExtensions) } && Modifier.isPublic(getWindowExtensions.modifiers)
        }
        // Packs major, minor and patch into one BigInteger with 32 bits each, so 1.2.3 becomes
        // 1·2^64 + 2·2^32 + 3 and comparing numbers compares versions part by part.
        20 -> { val v = payload as Version; BigInteger.valueOf(v.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(v.minor.toLong())).shiftLeft(32).or(BigInteger.valueOf(v.patch.toLong())) }
        21 -> ParseUrl.openNthWithUserId(payload as Context)

        // A null activity is skipped, and this branch returns null either way.
        22 -> { (payload as BaseActivity<*>?)?.finish(); null }
        23 -> MarqueeFrameCallback(payload as Marquee3TextView)
        // Posts a SplashAdvertTask for the fragment to the main thread after 100 ms.
        24 -> { Handler(Looper.getMainLooper()).postDelayed(SplashAdvertTask(payload as SplashAdvertFragment, 1), 100L); Unit }
        25 -> ShortVideoChannelHomeActivity.provideValue(payload as ShortVideoChannelHomeActivity)
        // Returns the RTFLiveBean extra, or null when the activity has no intent or the extra is
        // absent.
        26 -> (payload as RtfBroadcastDetailActivity).intent?.getParcelableExtra<RTFLiveBean>("RTFLiveBean")
        27 -> {
            val load = (payload as com.dravator.xinhuasdk.mvvm.base.BaseActivity<*>).emptyLoad
            // As in the fragment branch, the empty click acts only while an error shows: it runs the
            // activity's reload listener (doRetry), as a tap on the error page does.
            if (load != null && load.isErrorShowing()) load.loadService.loadLayout.onReloadListener?.onReload(null)
            Unit
        }
        28 -> { (payload as BaseComposeActivity).checkRecyclerCompatibility(); Unit }
        else -> {
            // Any other caseId lands here: the fragment counterpart of case 27, calling
            // onEmptyClick only while its current empty load shows an error.
            val fragment = payload as BaseFragment<*>
            val load = fragment.currentEmptyLoad
            if (load != null && load.isErrorShowing()) fragment.onEmptyClick()
            Unit
        }
    }
}
