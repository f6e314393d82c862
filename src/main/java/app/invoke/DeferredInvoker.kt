/*
 * Bundles six unrelated deferred actions behind one Function0, with the action picked by an
 * integer kind fixed at construction. The actions are: a reflective check that a class's public
 * method returns a given type, a text-field selection step, locating an object in a composition's
 * slot table to build a stack trace, a window-area method check, a task that throws, and building
 * an enum descriptor from a serializer's values. Each invoke call casts target and argument to the
 * types its branch expects, so a mismatched pair fails with ClassCastException only when invoked.
 * Any kind other than 0 to 4 falls into the enum-descriptor branch.
 */
package app.invoke

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.composer.gapbuffer.VVUUVUVU
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.VVUUVUVU
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.reflection.ReflectionUtils

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer

/**
 * Deferred task that runs one of several actions, chosen by [taskKind],
 * on the captured [target] and [argument].
 */
class DeferredInvoker(
    @JvmField val taskKind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (taskKind) {
            0 -> {
                val method = argument as Method
                // True when the class exposes a public method with the same
                // signature that returns the same type.
                val cls = target as Class<*>
                val sig = method.parameterTypes
                // getMethod searches only public methods, inherited ones included, and throws
                // NoSuchMethodException instead of returning false when no method has this name
                // and these parameter types.
                val m = cls.getMethod(method.name, *sig)
                Modifier.isPublic(m.modifiers) && ReflectionUtils.UVVVUUV(method.returnType, m)
            }
            1 -> {
                val state = target as TextFieldSelectionState
                // The call below runs only when this state flag is false and the node flag is
                // true; otherwise the branch just returns Unit.
                if (!state.UVVVUUV) {
                    val decorator = argument as TextFieldDecoratorModifierNode
                    val node = decorator.UUVVUV
                    if (node.VVVVUVVV) {
                        node.VVVUUVVVUVUV.UVVVUVVUVVUV(7)
                    }
                }
                Unit
            }
            2 -> {
                val context = target as CompositionErrorContextImpl
                val composer = context.VUVVUVUUUU
                val table = composer.VVUUVUVU
                // The reader is closed in the finally block, so it is released even if the scan
                // throws.
                val reader = table.UUUUUVUUVVVVV()
                // Find the first group whose key or one of whose slots holds the
                // argument, either directly or wrapped in a RememberObserverHolder.
                var location: ObjectLocation? = null
                try {
                    var group = 0
                    // Groups are visited in index order and a group's key is tested before its
                    // slots, so the lowest matching group wins, and a key match records a null
                    // slot.
                    search@ while (group < table.UVUVV) {
                        if (reader.UVVUUVVVU(group)) {
                            val key = reader.UUUUUVUUVVVVV(group)
                            if (key === argument || (key as? RememberObserverHolder)?.UVVVUUV() === argument) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.VVUUUUVVV
                        val slotStart = VVUUVUVU(group, groups)
                        val nextGroup = group + 1
                        // Slots of this group end where the next group's slots begin.
                        val slotCount = (if (nextGroup < reader.VVUUVUVU) groups[nextGroup * 5 + 4] else reader.VUUVV) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.VVUUVVVVU(group, slot)
                            if (value === argument || (value as? RememberObserverHolder)?.UVVVUUV() === argument) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    reader.VVUUVUVU()
                }
                // With no match the trace has an empty call stack; otherwise the frames found from
                // the location come first and the composer's frames follow.
                val callStack = if (location != null) {
                    // A fresh reader is opened because the search reader is already closed here,
                    // and this one is closed in its own finally block.
                    val stackReader = table.UUUUUVUUVVVVV()
                    val frames = try {
                        VVUUVUVU(stackReader, location.UVVVUUV, location.VVUUUUVVV)
                    } finally {
                        stackReader.VVUUVUVU()
                    }
                    frames + composer.UVVUUVUVUUUV()
                } else {
                    emptyList()
                }
                ComposeStackTrace(callStack, composer.VVUVUVVVUVU)
            }
            3 -> {
                // Resolved on the target's runtime class; a missing method throws rather than
                // yielding false.
                val method = target!!.javaClass.getMethod("getWindowAreaComponent")
                // The interface is loaded by name through the provider's class loader, so
                // ClassNotFoundException propagates when the extension is absent.
                Modifier.isPublic(method.modifiers) && ReflectionUtils.UVVVUUV(
                    (argument as SafeWindowAreaComponentProvider).UVVVUUV
                        .loadClass("androidx.window.extensions.area.WindowAreaComponent"),
                    method,
                )
            }
            4 -> {
                target as WindowInfoTrackerImpl
                // This task has no result; it always fails.
                throw NullPointerException()
            }
            else -> {
                val serializer = target as EnumSerializer<*>
                val className = argument as String
                serializer.let { ser ->
                    val names = ser.UVVVUUV.map { it.name }
                    // The descriptor is sized by the number of values, and names are added in the
                    // order of the serializer's values.
                    EnumDescriptor(className, ser.UVVVUUV.size).also { desc ->
                        names.forEach { name -> desc.VVUUVVVVU(name) }
                    }
                }
            }
        }
    }
}
