/*
 * Runnable that zzbq posts only when the session's VVUVUVVVUVU listener is set; run() passes that
 * listener the stored int.
 */
package com.google.android.gms.cast;

public final class zzbo implements Runnable {
    public final zzbq VUVVUVUUUU;
    public final int UVUVV;

    @Override
    public final void run() {
        this.VUVVUVUUUU.VUVVUVUUUU.VVUVUVVVUVU.VVUUUUVVV(this.UVUVV);
    }

    public zzbo(zzbq castChannelCallbacks, int i) {
        this.VUVVUVUUUU = castChannelCallbacks;
        this.UVUVV = i;
    }
}
