/*
 * Wraps an offset provider as a no-argument function that, when invoked, reports as a Boolean
 * whether the provider's current packed offset is usable.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class OffsetSpecifiedCheck implements Function0 {
    public final int caseIndex;
    public final OffsetProvider provider;

    public OffsetSpecifiedCheck(OffsetProvider provider, int i) {
        this.caseIndex = i;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // true while the provided offset is not the packed pair of NaN floats
        switch (caseIndex) {
            case 0:
                // The mask clears the sign bit of each 32-bit half, so sign-flipped halves compare
                // the same.
                return (provider.UVVVUUV() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L;
            default:
                return (provider.UVVVUUV() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L;
        }
    }
}
