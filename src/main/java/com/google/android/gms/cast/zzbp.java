/*
 * Runnable posted by zzbq.VUVVVUVV: run() sets the session state field to 4, then passes the
 * stored status code to each listener in VVVVUVVV while holding that list's lock.
 */
package com.google.android.gms.cast;

import java.util.Iterator;
import java.util.List;

public final class zzbp implements Runnable {
    public final zzbq VUVVUVUUUU;
    public final int UVUVV;

    @Override
    public final void run() {
        zzbq castChannelCallbacks = this.VUVVUVUUUU;
        // Written before the loop, so every listener called below already sees state 4.
        castChannelCallbacks.VUVVUVUUUU.UVVVUVVU = 4;
        int statusCode = this.UVUVV;
        zzbr castSession = castChannelCallbacks.VUVVUVUUUU;
        synchronized (castSession.VVVVUVVV) {
            Iterator<zzq> it = ((List<zzq>) castSession.VVVVUVVV).iterator();
            while (it.hasNext()) {
                it.next().VVUUVUVU(statusCode);
            }
        }
    }

    public zzbp(zzbq castChannelCallbacks, int i) {
        this.VUVVUVUUUU = castChannelCallbacks;
        this.UVUVV = i;
    }
}
