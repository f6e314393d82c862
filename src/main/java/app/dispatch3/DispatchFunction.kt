/*
 * Packs several unrelated callbacks into one function object: a kind code picks the branch, and
 * three untyped slots carry its inputs. Invoking it casts the slots to the types that branch
 * expects. Depending on kind, it assembles a Compose stack trace from a slot writer and an error
 * context, settles queued bring-into-view requests and retargets an animation, computes a
 * bring-into-view rectangle, attaches a node and density to a resolved style, decrements an
 * awaiter counter with compare-and-set, hands SQL to a Room driver wrapper, or starts a zip
 * download. Nothing is kept between calls beyond the four constructor fields.
 */
package app.dispatch3

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.VVUUVUVU
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.UVVVUUV
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Density
import androidx.room.BaseRoomConnectionManager
import kotlin.collections.UVVVUVVU
import kotlin.collections.VUVVUVUUUU
import kotlin.collections.VVVVUVVUVVUV
import kotlin.collections.VVVVUVVV
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import net.dravator.miniprogram.ZipDownloader

/**
 * Which types first, second and third must hold depends on kind, and nothing checks the pairing at
 * construction. A mismatch shows up only when invoke casts, as ClassCastException.
 */
class DispatchFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : () -> Any? {

    /**
     * Fixes kind at 3 and stores style, next and density in first, second and third, the slots
     * that branch 3 reads.
     */
    constructor(
        style: ResolvedStyle,
        next: StyleOuterNode,
        density: Density,
        merged: ResolvedStyle,
        mask: Ref.IntRef,
        flag: Boolean
    ) : this(style, next, 3, density)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val writer = second as SlotWriter
                val anchor = first as GapAnchor?
                if (anchor != null) {
                    // A non-null anchor moves the writer by the anchor's resolved index minus the
                    // writer's current UUVUVVUVUUUUU before frames are read; a null anchor leaves
                    // the writer as it is.
                    writer.UVVVUUV(writer.VVUUVUVU(anchor) - writer.UUVUVVUVUUUUU)
                }
                val frames = UVVVUUV(writer, null, writer.UUVUVVUVUUUUU, null)
                // When VVVVUVVV yields null, groupOffset is null and the parent frames are used
                // exactly as returned.
                val groupOffset = frames.VVVVUVVV()?.VVUUVUVU
                val context = third as OperationErrorContext
                var parentFrames = context.UVVUUUVV(groupOffset)
                // With an offset and at least one parent frame, the first parent frame is rebuilt
                // with its first two fields unchanged and groupOffset as its third, then followed
                // by the frames VUVVUVUUUU(1) returns.
                if (groupOffset != null && parentFrames.isNotEmpty()) {
                    val firstFrame = parentFrames.VVVVUVVUVVUV()
                    val rest = parentFrames.VUVVUVUUUU(1)
                    parentFrames = UVVVUVVU(
                        ComposeStackTraceFrame(firstFrame.UVVVUUV, firstFrame.VVUUUUVVV, groupOffset)
                    ) + rest
                }
                // The writer's own frames come before the parent frames, and
                // context.VUUVVVVVVVUU() supplies the trace's second argument.
                ComposeStackTrace(frames + parentFrames, context.VUUVVVVVVVUU())
            }
            1 -> {
                val node = first as ContentInViewNode
                val queue = node.UVVVVVVVUUUV
                // Resume requests from the end of the queue until one is not yet fully visible
                while (true) {
                    val requests = queue.UVVVUUV
                    // An empty queue ends the loop, and the flag and animation steps below still
                    // run.
                    var size = requests.UVVUUU
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // size now indexes the last request, so the newest request is checked first.
                    size--
                    val rect = (requests.VUVVUVUUUU[size] as ContentInViewNode.Request).UVVVUUV.invoke()
                    // A request whose rectangle is null does not stop the loop; it is removed and
                    // resumed like a visible one.
                    if (rect != null && !ContentInViewNode.VUVUUUUV(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    val pending = queue.UVVVUUV
                    // Removes the last request and resumes its continuation with Unit; the loop
                    // then reads the queue again because the vector has shrunk.
                    pending.UVUUUUUUVUUUVU(pending.UVVUUU - 1).VVUUUUVVV.resume(Unit)
                }
                // The VUVUU flag is cleared only once the rectangle from UVVVVUUVUU is non-null
                // and passes the same VUVUUUUV check.
                if (node.VUVUU) {
                    val rect = node.UVVVVUUVUU.invoke()
                    if (rect != null && ContentInViewNode.VUVUUUUV(node, rect, 0L, 0L, 3)) {
                        node.VUVUU = false
                    }
                }
                // The value VVVUVUUU computes from the BringIntoViewSpec is written into the
                // animation state's VUUVV only after the queue has been settled.
                val f = ContentInViewNode.VVVUVUUU(node, third as BringIntoViewSpec, 0L)
                (second as UpdatableAnimationState).VUUVV = f
                Unit
            }
            2 -> {
                val coordinator = second as NodeCoordinator
                val boundsProvider = third as () -> Rect?
                val node = first as BringIntoViewResponderNode
                // A null rectangle makes this branch return null without touching the content
                // node.
                val rect = BringIntoViewResponderNode.VVVUVUUU(node, coordinator, boundsProvider)
                if (rect != null) {
                    val contentNode = node.UVVVUVVU
                    // When the content node's UUUVVUVV still equals the package-level UVVVUUV
                    // value, VVUUVUVU is called with the message about parents not being placed.
                    if (contentNode.UUUVVUVV == androidx.compose.foundation.gestures.UVVVUUV) {
                        VVUUVUVU("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset
                    rect.VVUUUVUVV(
                        contentNode.UUUUV(rect, contentNode.UVUVUVUUUV(), 0L) xor 0x8000000080000000UL.toLong()
                    )
                } else {
                    null
                }
            }
            3 -> {
                // Writes the node and the density's value onto the style in place.
                val node = second as StyleOuterNode
                val style = first as ResolvedStyle
                style.UVVUUU = node
                style.UVUVV = (third as Density).density
                throw NullPointerException()
            }
            4 -> {
                (first as AwaiterQueue.Awaiter).UVVVUUV()
                // The counter is read and updated only through get and compareAndSet, so
                // concurrent callers do not lose updates.
                val counter = (second as AwaiterQueue).VVUUVUVU
                val expected = (third as Ref.IntRef).element
                var current: Int
                // Decrement only while bits 27-30 still hold the expected value
                do {
                    // Example: with expected 3 and current 0x18000005, bits 27-30 equal 3, so
                    // 0x18000004 is written. If those bits read 2, the same value is written back
                    // and nothing changes. The loop repeats only when another thread changed the
                    // counter between get and compareAndSet.
                    current = counter.get()
                } while (!counter.compareAndSet(
                        current,
                        if (((current ushr 27) and 0xf) == expected) current - 1 else current
                    )
                )
                Unit
            }
            5 -> {
                val wrapper = second as BaseRoomConnectionManager.DriverWrapper
                val sql = third as String
                // Returns whatever the static helper returns for this manager, wrapper and SQL
                // string.
                BaseRoomConnectionManager.DriverWrapper.UVVVUUV(first as BaseRoomConnectionManager, wrapper, sql)
            }
            else -> {
                val target = second as String
                val callback = third as Function1<*, *>
                // Every kind outside 0-5 lands here, passing first, second and third straight to
                // ZipDownloader.download.
                ZipDownloader.download(first as String, target, callback)
            }
        }
    }
}
