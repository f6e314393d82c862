/*
 * Computes a value on demand from a captured argument list; caseIndex selects the branch, which
 * either returns the Int at position 2 or calls VVUUUUVVV on the KType at position 0.
 */
package androidx.compose.material3.carousel

import kotlin.reflect.KType
import kotlinx.serialization.SerializersCacheKt

// Supplies a value read from the captured argument list, chosen by the given index.
class CapturedArgSupplier(
    @JvmField val capturedArgs: List<*>,
    @JvmField val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val args = this.capturedArgs
        // Indexes other than 0 to 2 take the same path as index 2.
        return when (caseIndex) {
            0 -> {
                CarouselPagerState.UUVVVVUUUV
                args[2] as Int
            }
            1 -> {
                CarouselState.VVUUUUVVV
                args[2] as Int
            }
            2 -> {
                SerializersCacheKt.UVVVUUV
                (args[0] as KType).VVUUUUVVV()
            }
            else -> {
                SerializersCacheKt.UVVVUUV
                (args[0] as KType).VVUUUUVVV()
            }
        }
    }
}
