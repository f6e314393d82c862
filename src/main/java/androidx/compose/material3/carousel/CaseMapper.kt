/*
 * Maps one argument to a result through a when over caseIndex, which is fixed at construction, and
 * each branch casts p1 to the type it needs, so an argument of the wrong type fails at that cast.
 * The branches cover carousel state creation, semantics and drawing scopes, snapshot write
 * observers, SQLite statements, serializer construction, trace-event pool setup, RxJava error
 * logging, and file, timer, download and news-parsing callbacks. Any index outside 0 to 28 parses
 * p1 as a ResponseBody.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class, DelicateTracingApi::class)

package androidx.compose.material3.carousel

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement
import androidx.tracing.AttributeEntry
import androidx.tracing.DelicateTracingApi
import androidx.tracing.Frame
import androidx.tracing.MetadataEntry
import androidx.tracing.Pool
import androidx.tracing.PooledTracePacketArray
import androidx.tracing.TraceEvent
import androidx.window.layout.WindowMetricsCalculator
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.js.XhJsCallback2
import com.dravator.basic.core.widget.web.microapp.MicroAppState
import com.dravator.basic.dao.appConfig.IntegralStatisticServiceImpl
import com.dravator.basic.dao.appConfig.WDXCLastLoginTimeManager
import com.dravator.basic.dao.utils.ParseNewsUtils
import io.reactivex.exceptions.UndeliverableException
import java.io.File
import java.io.IOException
import java.net.SocketException
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import zlc.season.rxdownload4.Progress

// Maps a single argument to a result, the mapping being chosen by the given index.
class CaseMapper(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The arguments are ignored. This constructor always selects index 4.
     */
    constructor(f: Float, f1: Float, shape: RoundedCornerShape) : this(4)

    /**
     * Branches 0 to 18 return explicitly, while branches 19 to 28 and the else branch yield their
     * last expression as the value of the when.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The list holds the current item, its offset fraction and the item count.
                val args = p1 as List<*>
                // The first two elements are cast right away, but the item count is cast inside
                // the lambda, so a bad third element fails only when CarouselState calls that
                // lambda.
                return CarouselState(args[0] as Int, args[1] as Float) { args[2] as Int }
            }
            1 -> {
                // Only the type is checked and no semantics are set here.
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                (p1 as TraversableNode as ParentSemanticsNode).releaseSemantics()
                return false
            }
            3 -> {
                val it = p1 as ContentDrawScope
                // The region spans the full float range horizontally, and vertically it runs from
                // 0 to Float.MAX_VALUE.
                it.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE) { it.drawContent() }
                return Unit
            }
            4 -> {
                p1 as GraphicsLayerScope
                throw NullPointerException()
            }
            5 -> {
                val it0 = p1
                // Every observer receives the same argument, in list order. The size is read once
                // while the lock is held.
                synchronized(lock) {
                    val observers = globalWriteObservers
                    val size = observers.size
                    var i = 0
                    while (i < size) {
                        // With an empty observer list a null p1 is never checked; otherwise the !!
                        // throws before the first observer runs.
                        observers[i].invoke(it0!!)
                        i += 1
                    }
                }
                return Unit
            }
            6 -> {
                p1 as SnapshotIdSet
                return Unit
            }
            7 -> {
                // The Saver rebuilds a TextFieldValue from its saved form in p1, and a null p1
                // throws before restore is called.
                return TextFieldValue.Saver.restore(p1!!)
            }
            8 -> {
                p1 as SQLiteStatement
                return Unit
            }
            9 -> {
                // Advances the statement by one row and returns whether a row is now available.
                return (p1 as SQLiteStatement).step()
            }
            10 -> {
                val statement = p1 as SQLiteStatement
                // Collects column 0 of every remaining row as an Int; with no rows the set is
                // empty, and repeated values appear once.
                return buildSet { while (statement.step()) add(statement.getInt(0)) }
            }
            11 -> {
                val typeArgs = p1 as List<KSerializer<Any>?>
                // Only the first type argument is used; an empty list throws
                // NoSuchElementException from first(), and a null first element fails at the cast.
                return MutableStateFlowSerializer(typeArgs.first() as KSerializer<Any>)
            }
            12 -> {
                val args = p1 as List<KSerializer<Any>?>
                // As in the branch above, only the first serializer is used and an empty list
                // throws.
                return SparseArraySerializer(args.first() as KSerializer<Any>)
            }
            13 -> {
                p1 as String
                return false
            }
            14 -> {
                val pool = p1 as Pool<PooledTracePacketArray>
                // Preallocates 32 events. Each event gets lists of four prefilled entries, and its
                // index fields start at -1.
                val events = Array(32) { _ ->
                    val metadata = ArrayList<MetadataEntry>(4)
                    // ArrayList(4) only reserves capacity; these loops give each list a size of 4
                    // as well.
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
                        metadataEntries = metadata
                        lastMetadataEntryIndex = -1
                        categories = names
                        lastCategoryIndex = -1
                        this.frames = frames
                        lastFrameIndex = -1
                        this.attributes = attributes
                        lastAttributeIndex = -1
                    }
                }
                // All 32 prepared events go to the array together with the pool and a third
                // argument of 0.
                return PooledTracePacketArray(pool, events, 0)
            }
            15 -> {
                p1 as String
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
                // Returns the argument itself once its type has been checked.
                return p1 as WindowMetricsCalculator
            }

            18 -> {
                val it = p1 as Throwable
                var e = it
                // An UndeliverableException is replaced by its cause. When it has no cause, the
                // wrapper itself is checked.
                if (e is UndeliverableException) {
                    // Only one level is unwrapped, so a cause that is itself an
                    // UndeliverableException is checked as it stands.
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
                // For example, an IllegalStateException with the message boom logs "RxJava2
                // unhandled exception: boom" under the CrashHandler tag; a null message shows as
                // the text null.
                Logger.errorWithTag("CrashHandler", "RxJava2 unhandled exception: " + e.message, e)
                return Unit
            }
            19 -> {
                // Returns whatever handleMicroAppState returns.
                XhJsCallback2.handleMicroAppState(p1 as MicroAppState)
            }
            20 -> {
                // Null keys or values appear as the text null, and neither side is URL-encoded; a
                // key a with value 1 gives "a=1".
                val entry = p1 as Map.Entry<*, *>
                // A url query parameter, key=value.
                "${entry.key}=${entry.value}"
            }
            21 -> {
                val file = p1 as File
                // The result is true only for an existing regular file, so directories and missing
                // paths give false.
                file.isFile
            }
            22 -> {
                val file = p1 as File
                // Runs the same test as branch 21.
                file.isFile
            }
            23 -> {
                // Returns the scope that getLifecycleScope produces for the owner.
                IntegralStatisticServiceImpl.getLifecycleScope(
                    p1 as LifecycleOwner)
            }
            24 -> {
                // p1 must be a boxed Long; the branch yields whatever onTimerTick returns.
                WDXCLastLoginTimeManager.onTimerTick(
                    p1 as Long)
            }
            25 -> {
                val it = p1 as Throwable
                // The trace goes to standard error and the branch yields Unit, so the error is not
                // rethrown.
                it.printStackTrace()
                Unit
            }
            26 -> {
                val it = p1 as Progress
                // For example, a progress value shown as 42 logs the line "x5 download progress:
                // 42".
                val progressText = "x5 download progress: " + it.percent()
                Logger.info(progressText)
                Unit
            }
            27 -> {
                val it = p1 as ResponseBody
                // Returns the parsed content; branch 28 does the same.
                ParseNewsUtils.parseNewsContent(it)
            }
            28 -> {
                val it = p1 as ResponseBody
                ParseNewsUtils.parseNewsContent(it)
            }
            else -> ParseNewsUtils.parseResponseBody(p1 as ResponseBody)
        }
    }
}
