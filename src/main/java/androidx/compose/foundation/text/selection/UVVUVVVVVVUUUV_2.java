package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

/**
 * Both indices run the identical test, so the index never changes the result.
 */
public final class UVVUVVVVVVUUUV_2 implements Function0 {
    public final int VUVVUVUUUU;
    public final OffsetProvider UVUVV;

    public UVVUVVVVVVUUUV_2(OffsetProvider provider, int i) {
        this.VUVVUVUUUU = i;
        this.UVUVV = provider;
    }

    @Override
    public Object invoke() {
        // true while the provided offset is not the packed pair of NaN floats
        switch (VUVVUVUUUU) {
            case 0:
                // Masking both sign bits makes a NaN half compare the same whatever its sign.
                return (UVUVV.UVVVUUV() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L;
            default:
                return (UVUVV.UVVVUUV() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L;
        }
    }
}
