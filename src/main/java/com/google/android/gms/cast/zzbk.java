/*
 * Applies one application-status update to the session and calls the listener when the status
 * changed or the first-update flag is set. The flag is cleared on every run, so two updates that
 * both match the stored status notify once if the flag starts true and not at all if it starts
 * false.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;

public final class zzbk implements Runnable {
    public final zzbq VUVVUVUUUU;
    public final com.google.android.gms.cast.internal.zza UVUVV;

    public zzbk(zzbq callbacks, com.google.android.gms.cast.internal.zza update) {
        this.VUVVUVUUUU = callbacks;
        this.UVUVV = update;
    }

    @Override
    public final void run() {
        zzbr session = this.VUVVUVUUUU.VUVVUVUUUU;
        Logger logger = zzbr.UUVVVVUUUV;
        String status = this.UVUVV.UVUVVUVUUVV();
        boolean changed;
        // A non-matching status replaces the stored one, which zzbl sets to null on reset.
        if (!CastUtils.VUUVV(status, session.UUVUVVUVUUUUU)) {
            session.UUVUVVUVUUUUU = status;
            changed = true;
        } else {
            changed = false;
        }
        zzbr.UUVVVVUUUV.UVVVUUV("hasChanged=%b, mFirstApplicationStatusUpdate=%b", changed, session.VUUVVVVVVVUU);
        Cast.Listener listener = session.VVUVUVVVUVU;
        if (listener != null && (changed || session.VUUVVVVVVVUU)) {
            listener.UVUUUVU();
        }
        // Cleared even when no listener is set, so the flag counts for one update only.
        session.VUUVVVVVVVUU = false;
    }
}
