/*
 * Packs a case number and up to four captured values into one Function1, so a single class can
 * stand in for many one-argument callbacks. Each constructor fixes a case number and places its
 * arguments into the first to fourth slots in its own order. invoke casts the slots back to the
 * types that case expects and combines them with the argument p1. Cases 0 and 6 onward forward to
 * other methods. Cases 1 to 5 carry animation, scroll and lazy-grid prefetch steps inline, writing
 * results back through Ref holders shared with the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE")

package app.bridge.lambda

import android.content.Context
import android.location.Location

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.isLowScrollingDelta
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.dravator.client.WebFileChooser

import java.io.File
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import net.dravator.miniprogram.LoadResult
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.MiniProgramCallback
import net.dravator.miniprogram.beans.MPAddressInfo
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.GetLocation
import net.dravator.miniprogram.bridge.actions.GetUserProfile

import org.json.JSONObject

/** Runs one of several callbacks on four captured values, chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class SwitchingFunction1 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds case 7: context goes to first, arg to second, callback to third and extraArg to
     * fourth, the order in which invoke reads resolveWithBridge's arguments back.
     */
    constructor(context: Context?, arg: String?, extraArg: String?, callback: Function1<*, *>?) :
        this(7, context, arg, callback, extraArg)

    /**
     * Builds case 8; arg lands in second and context in third, and invoke reads them back as
     * extractEntry's string and context arguments.
     */
    constructor(file: File?, context: Context?, bean: MPAppBean?, arg: String?) :
        this(8, file, arg, context, bean)

    // Note the argument order: the second and third values are swapped relative to the properties.
    constructor(first: Any?, third: Any?, second: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Builds case 5, the lazy-grid prefetch callback; source and index take no slot, while
     * savedSizes, childIndices, the IntRef counter and the measure result fill first to fourth.
     */
    constructor(
        savedSizes: ArrayList<*>?,
        prefetchState: Ref.IntRef?,
        childIndices: List<*>?,
        source: Any?,
        index: Int,
        result: LazyGridMeasureResult?,
    ) : this(5, savedSizes, childIndices, prefetchState, result)

    /**
     * Builds case 6: context in first, arg in second, bean in third, extraArg in fourth, matching
     * how handleResult's arguments are read back.
     */
    constructor(bean: MPAppBean?, context: Context?, arg: String?, extraArg: String?) :
        this(6, context, arg, bean, extraArg)

    /**
     * p1 is whatever the caller passes when it runs the callback; each case casts it to its own
     * type, so a kind built with slot contents of other types fails with ClassCastException only
     * at call time.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Case 0 forwards the permission result map from p1 together with the captured list
            // holder, callback, string and completion action.
            0 -> WebFileChooser.onLocationPermissionResult(
                first as Ref.ObjectRef<MutableList<String>>,
                third as GeolocationPermissionsCallback,
                second as String,
                fourth as Function0<Unit>,
                p1 as Map<String, Boolean>,
            )
            // Case 1 runs on each frame of an Animatable run: it first syncs the Animatable's
            // internal state from the frame, then tests whether the frame value lies inside the
            // Animatable's bounds.
            1 -> {
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                val anim = first as Animatable<Any?, AnimationVector>
                scope.updateState(anim.internalState)
                // clampToBounds pulls the value into bounds, so equality with the frame value
                // means the frame was already in range.
                val clamped = anim.clampToBounds(scope.value)
                val endReached = clamped == scope.value
                val onEnd = second as Function1<Animatable<Any?, AnimationVector>, Unit>?
                if (!endReached) {
                    // Out of range: the clamped value goes to both the Animatable's state and the
                    // AnimationState in third, the callback runs, the animation is cancelled and
                    // the BooleanRef in fourth is set so the caller can tell the run stopped at a
                    // bound.
                    anim.internalState.value = clamped
                    (third as AnimationState<Any?, AnimationVector>).value = clamped
                    onEnd?.invoke(anim)
                    scope.cancelAnimation()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    // In range the callback still runs, once per frame, without cancelling.
                    onEnd?.invoke(anim)
                }
                Unit
            }
            // Case 2 advances every track of an InfiniteTransition for one frame, with p1 as the
            // frame time.
            2 -> {
                val frameTime = p1 as Long
                val override = (first as MutableState<State<*>?>).value
                // When first holds a State, its number replaces the frame time as the play time;
                // otherwise the frame time is used.
                val playTime = if (override != null) (override.value as Number).toLong() else frameTime
                val tr = third as InfiniteTransition
                val tracks = tr._animations.asMutableList()
                val speed = second as Ref.FloatRef
                val clock = fourth as CoroutineScope
                // The transition restarts when it has no start time yet (Long.MIN_VALUE) or the
                // context's durationScale differs from the one cached in the FloatRef: the start
                // time becomes this frame and every track is marked to restart next frame.
                val badSpeed = tr.startTimeNanos == Long.MIN_VALUE ||
                    speed.element != clock.coroutineContext.durationScale
                if (badSpeed) {
                    tr.startTimeNanos = frameTime
                    for (state in tracks) {
                        val s = state as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        s.startOnTheNextFrame = true
                    }
                    speed.element = clock.coroutineContext.durationScale
                }
                // With scale 0 each track jumps straight to its target and stays marked for
                // restart, so nothing plays over time.
                if (speed.element == 0f) {
                    for (state in tracks) {
                        val s = state as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        val end = s.animation.targetValue
                        s.value = end
                        s.startOnTheNextFrame = true
                    }
                } else {
                    // Scaled play time: 2,000,000 ns since start at scale 2.0 gives 1,000,000 ns;
                    // each track measures from its own offset within this.
                    val fallbackDuration = ((playTime - tr.startTimeNanos) / speed.element).toLong()
                    var allEnded = true
                    for (state in tracks) {
                        val s = state as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        if (!s.isFinished) {
                            tr.refreshChildNeeded = false
                            // A track marked to restart takes the current scaled time as its
                            // offset, so its elapsed time starts at 0 on this frame.
                            if (s.startOnTheNextFrame) {
                                s.startOnTheNextFrame = false
                                s.playTimeNanosOffset = fallbackDuration
                            }
                            val elapsed = fallbackDuration - s.playTimeNanosOffset
                            s.value = s.animation.getValueFromNanos(elapsed)
                            s.isFinished = s.animation.isFinishedFromNanos(elapsed)
                        }
                        if (!s.isFinished) allEnded = false
                    }
                    // isRunning stays true while at least one track is still unfinished after this
                    // frame's update.
                    tr.isRunning = allEnded.not()
                }
                Unit
            }
            // Case 3 is a fling step: each frame scrolls by the change in animated value since the
            // last frame, e.g. value 30 after 20 requests 10, and lastConsumed records 30 even if
            // less was consumed.
            3 -> {
                val scope = p1 as AnimationScope<Float, AnimationVector1D>
                val lastConsumed = first as Ref.FloatRef
                val requested = scope.value - lastConsumed.element
                val consumed = (third as ScrollScope).scrollBy(requested)
                lastConsumed.element = scope.value
                // The frame velocity is stored in second's FloatRef for the caller to read after
                // the frame.
                val velocity = scope.velocity
                (second as Ref.FloatRef).element = velocity
                // A shortfall of more than 0.5 between requested and consumed calls scope.cancelAnimation.
                if (kotlin.math.abs(requested - consumed) > 0.5f) scope.cancelAnimation()
                fourth as DefaultFlingBehavior
                Unit
            }
            // Case 4 is a mouse-wheel animation step; deltas that isLowScrollingDelta treats as
            // negligible are not dispatched.
            4 -> {
                val scope = p1 as AnimationScope<Float, AnimationVector1D>
                val lastConsumed = first as Ref.FloatRef
                val delta = scope.value - lastConsumed.element
                if (!delta.isLowScrollingDelta()) {
                    val ns = second as NestedScrollScope
                    // remaining is the part nested scrolling did not consume; if it is not
                    // negligible the animation is cancelled and this frame's delta is not added to
                    // lastConsumed.
                    val remaining = delta - with(third as MouseWheelScrollingLogic) { ns.dispatchMouseWheelScroll(delta) }
                    if (!remaining.isLowScrollingDelta()) { scope.cancelAnimation(); return Unit }
                    lastConsumed.element += delta
                }
                val v = lastConsumed.element
                // The predicate in fourth sees the accumulated value and decides whether to cancel
                // the animation.
                if ((fourth as (Float) -> Boolean).invoke(v)) scope.cancelAnimation()
                Unit
            }
            // Case 5 sums the main-axis size of every placeable the prefetch produced, heights for
            // a vertical grid and widths otherwise, e.g. heights 40 and 60 give 100.
            5 -> {
                val savedSizes = first as ArrayList<Int>?
                val prefetchState = third as Ref.IntRef
                val childIndices = second as List<*>
                val result = fourth as LazyGridMeasureResult
                val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
                var total = 0
                val count = scope.placeablesCount
                for (k in 0 until count) {
                    total += if (result.orientation == Orientation.Vertical)
                        scope.getSize(k).height
                    else
                        scope.getSize(k).width
                }
                // The sum is kept only when a list was supplied; the IntRef counts prefetches and
                // stops growing once it equals childIndices.size.
                savedSizes?.add(total)
                if (prefetchState.element != childIndices.size) prefetchState.element++
                Unit
            }
            // Case 6 hands the load result in p1 to handleResult with the captured string,
            // context, bean and extra string.
            6 -> MiniAppLauncher.handleResult(
                second as String,
                first as Context,
                third as MPAppBean,
                fourth as String,
                p1 as LoadResult
            )
            // Case 7 passes the nullable string from p1 along with the captured context, string,
            // callback and extra string.
            7 -> MiniAppLauncher.resolveWithBridge(
                first as Context,
                second as String,
                third as (MiniProgramCallback) -> Unit,
                fourth as String,
                p1 as String?
            )
            // Case 8 passes the Int from p1 with the captured file, context, bean and string.
            8 -> MiniAppLauncher.extractEntry(
                first as File,
                third as Context,
                fourth as MPAppBean,
                second as String,
                p1 as Int
            )
            // Case 9 forwards the Boolean permission result to the captured GetLocation with the
            // context, string and coordinate callback.
            9 -> (first as GetLocation).onPermissionResult(
                third as Context,
                second as String?,
                fourth as (Double, Double, MPAddressInfo?) -> Unit,
                p1 as Boolean
            )
            else -> GetUserProfile.onProfileResult(
                first as BridgeCallback,
                third as GetUserProfile,
                second as Context,
                fourth as JSONObject,
                p1 as String,
            )
        }
    }
}
