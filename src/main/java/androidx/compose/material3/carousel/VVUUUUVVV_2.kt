package androidx.compose.material3.carousel

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.VUUVV
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomRawQuery
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.serialization.SavedStateConfigurationKt
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement
import androidx.tracing.AttributeEntry
import androidx.tracing.EmptyTraceContext
import androidx.tracing.Frame
import androidx.tracing.MetadataEntry
import androidx.tracing.Pool
import androidx.tracing.PooledTracePacketArray
import androidx.tracing.TraceEvent
import androidx.tracing.Tracer
import androidx.window.layout.WindowMetricsCalculator
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.js.XhJsCallback2
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.core.widget.web.microapp.MicroAppManager
import com.dravator.basic.core.widget.web.microapp.MicroAppState
import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl
import com.dravator.basic.dao.appConfig.WDXCLastLoginTimeManager
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.main.fragment.MainZWFragment
import com.dravator.basic.me.fragment.MeStyle3Fragment
import io.reactivex.exceptions.UndeliverableException
import java.io.File
import java.io.IOException
import java.net.SocketException
import kotlin.collections.CollectionsKt
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import zlc.season.rxdownload4.Progress

// Maps a single argument to a result, the mapping being chosen by the given index.
class VVUUUUVVV_2(@JvmField val VUVVUVUUUU: Int) : Function1<Any?, Any?> {

    /**
     * The arguments are ignored. This constructor always selects index 4.
     */
    constructor(f: Float, f1: Float, shape: RoundedCornerShape) : this(4)

    override fun invoke(p1: Any?): Any? {
        return when (VUVVUVUUUU) {
            0 -> {
                // The list must hold an Int at 0 and a Float at 1. The supplier reads an Int at
                // index 2 when invoked.
                val args = p1 as List<*>
                val i = args[0] as Int
                val f = args[1] as Float
                val supplier = UVVVUUV_2(args, 1)
                val state = CarouselState()
                state.UVVVUUV = CarouselPagerState(i, f, supplier)
                return state
            }
            1 -> {
                val it = p1 as SemanticsPropertyReceiver
                AccessibilityUtilKt.UVVVUUV
                return Unit
            }
            2 -> {
                val it = p1 as TraversableNode
                // This throws ClassCastException unless the node is a ParentSemanticsNode. The
                // flag is cleared before the call below.
                val isClickable = it as ParentSemanticsNode
                isClickable.UUVVVVUUUV = false
                val clearSemantics = DelegatableNodeKt.UVVUVVVVVVUUUV(isClickable)
                clearSemantics.UVUUUVVUU()
                return false
            }
            3 -> {
                val it = p1 as ContentDrawScope
                PullToRefreshDefaults.UVVVUUV
                val push = it.VUVVVUVVV()
                val savedState = push.UVUUUVU()
                push.UVVVUUV().VUUVVVVVVVUU()
                // The finally block restores the state saved before drawing, even when drawing
                // throws, so later drawing never inherits the pushed state.
                try {
                    // The left bound is the negative of Float.MAX_VALUE. The region therefore
                    // spans the full float range horizontally, and vertically it runs from 0 to
                    // Float.MAX_VALUE.
                    push.UVVVUUV.VVUUUUVVV(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    it.UVVUU()
                } finally {
                    androidx.compose.animation.UVVVUUV_2.UUUUU(push, savedState)
                }
                return Unit
            }
            4 -> {
                val it = p1 as GraphicsLayerScope
                PullToRefreshDefaults.UVVVUUV
                throw NullPointerException()
            }
            5 -> {
                val it0 = p1
                // Every observer receives the same argument, in list order. The size is read once
                // while the lock is held.
                synchronized(SnapshotKt.VVUUVUVU) {
                    val observers = SnapshotKt.UVUVVUVUUVV as List<(Any?) -> Any?>
                    val size = observers.size
                    var i = 0
                    while (i < size) {
                        observers[i].invoke(it0)
                        i += 1
                    }
                }
                return Unit
            }
            6 -> {
                val it = p1 as SnapshotIdSet
                SnapshotKt.UVVVUUV
                return Unit
            }
            7 -> {
                val it = p1 as List<Any?>
                val v0 = it[0]
                // A false element reaches the saver only when that saver is a
                // NonNullValueClassSaver. A null element, or false with any other saver, yields
                // null, and the !! below then throws.
                val annotatedString = if ((v0 != false || SaversKt.UVVVUUV is NonNullValueClassSaver<*, *>)
                        && v0 != null) (SaversKt.UVVVUUV
                    .VVUUUUVVV as (Any) -> Any?)(v0) as AnnotatedString? else null
                annotatedString!!
                val v1 = it[1]
                TextRange.VVUUVUVU
                val textRange = if ((v1 != false || SaversKt.UVUUVUUV is NonNullValueClassSaver<*, *>)
                        && v1 != null) (SaversKt.UVUUVUUV
                    .VVUUUUVVV as (Any) -> Any?)(v1) as TextRange? else null
                textRange!!
                // The composition is always null here, so only the text and the selection are
                // restored.
                return TextFieldValue(annotatedString, textRange.UVVVUUV, null)
            }
            8 -> {
                return RoomRawQuery.UVVVUUV(p1 as SQLiteStatement)
            }
            9 -> {
                return TransactorKt.UVVVUUV(p1 as SQLiteStatement)
            }
            10 -> {
                return TriggerBasedInvalidationTracker.VVUUVUVU(
                    p1 as SQLiteStatement)
            }
            11 -> {
                val typeArgs = p1 as List<KSerializer<Any>?>
                SavedStateConfigurationKt.UVVVUUV
                return MutableStateFlowSerializer(
                    CollectionsKt.VVVVUVVUVVUV(typeArgs) as KSerializer<Any>)
            }
            12 -> {
                val args = p1 as List<KSerializer<Any>?>
                val serializer = CollectionsKt.VVVVUVVUVVUV(args) as KSerializer<Any>
                return SparseArraySerializer(serializer)
            }
            13 -> {
                p1 as String
                EmptyTraceContext.UVVUUU
                return false
            }
            14 -> {
                val pool = p1 as Pool
                // Preallocates 32 events. Each event gets lists of four prefilled entries, and its
                // three index fields start at -1.
                val events = Array(32) { _ ->
                    val metadata = ArrayList<MetadataEntry>(4)
                    for (j in 0 until 4) {
                        metadata.add(MetadataEntry())
                    }
                    val names = ArrayList<String>(4)
                    for (j in 0 until 4) {
                        names.add("")
                    }
                    val frames = ArrayList<Frame>(4)
                    for (j in 0 until 4) {
                        frames.add(Frame())
                    }
                    val attributes = ArrayList<AttributeEntry>(4)
                    for (j in 0 until 4) {
                        attributes.add(AttributeEntry())
                    }
                    TraceEvent().apply {
                        UVVVUUV = metadata
                        VVUUUUVVV = -1
                        VVUUVUVU = frames
                        UVUUUVU = -1
                        VUUVV = attributes
                        UVVVUUUUU = -1
                    }
                }
                return PooledTracePacketArray(pool, events)
            }
            15 -> {
                p1 as String
                Tracer.UVVVUUV
                return false
            }
            16 -> {
                p1 as Float
                // The check uses the fixed fraction 0.5, not the given value.
                val fraction = 0.5f
                // Because 0.5 lies inside the range and is neither 0 nor 1, this always returns
                // true.
                return 0.0 <= fraction.toDouble() && fraction.toDouble() <= 1.0 && fraction !in arrayOf(
                    0f, 1f)
            }
            17 -> {
                val calculator = p1 as WindowMetricsCalculator
                WindowMetricsCalculator.Companion.UVVVUUV
                return calculator
            }

            18 -> {
                val it = p1 as Throwable
                var e = it
                // An UndeliverableException is replaced by its cause. When it has no cause, the
                // wrapper itself is checked.
                if (e is UndeliverableException) {
                    e = e.cause ?: e
                }
                // IO, socket and interrupt failures return silently. Only other errors reach the
                // log.
                if (e is IOException || e is SocketException) {
                    return Unit
                }
                if (e is InterruptedException) {
                    return Unit
                }
                Logger.errorWithTag("CrashHandler", VUUVV.UVVVUUV("RxJava2 unhandled exception: ", e.message), e)
                return Unit
            }
            19 -> {
                XhJsCallback2.handleMicroAppState(p1 as MicroAppState)
            }
            20 -> {
                val entry = p1 as Map.Entry<*, *>
                ParseUrl.formatParam(entry)
            }
            21 -> {
                val file = p1 as File
                MicroAppManager.downloadSubjects
                file.isFile
            }
            22 -> {
                val file = p1 as File
                MicroAppManager.downloadSubjects
                file.isFile
            }
            23 -> {
                IntegralStatisticServiceImpl.getLifecycleScope(
                    p1 as LifecycleOwner)
            }
            24 -> {
                WDXCLastLoginTimeManager.onTimerTick(
                    p1 as Long)
            }
            25 -> {
                val it = p1 as Throwable
                it.printStackTrace()
                Unit
            }
            26 -> {
                val it = p1 as Progress
                // For example, a progress value shown as 42 logs the line "x5 download progress:
                // 42".
                val progressText = "x5 download progress: " + it.UVVVUUV()
                Logger.info(progressText)
                Unit
            }
            27 -> {
                val it = p1 as ResponseBody
                MainZWFragment.parseFlashNewsBody(it)
            }
            28 -> {
                val it = p1 as ResponseBody
                MeStyle3Fragment.parseDailyTaskBody(it)
            }
            else -> ParseNewsUtils.parseResponseBody(p1 as ResponseBody)
        }
    }
}
