/*
 * Runnable that zzbq posts with an int code; run() sets the session's UVVVUVVU state field and
 * calls every listener in its VVVVUVVV list while holding that list's lock.
 */
package com.google.android.gms.cast;

import java.util.Iterator;
import java.util.List;

public final class zzbm implements Runnable {
    public final zzbq VUVVUVUUUU;
    public final int UVUVV;

    @Override
    public final void run() {
        int i = this.UVUVV;
        zzbr castSession = this.VUVVUVUUUU.VUVVUVUUUU;
        // Code 0: the state becomes 3, two flags are set, listeners get the no-argument UVVVUUV,
        // and the method returns early.
        if (i == 0) {
            castSession.UVVVUVVU = 3;
            castSession.UVVUUVVVU = true;
            castSession.VUUVVVVVVVUU = true;
            synchronized (castSession.VVVVUVVV) {
                Iterator<zzq> it = ((List<zzq>) castSession.VVVVUVVV).iterator();
                while (it.hasNext()) {
                    it.next().UVVVUUV();
                }
            }
            return;
        }
        castSession.UVVVUVVU = 1;
        synchronized (castSession.VVVVUVVV) {
            Iterator<zzq> it2 = ((List<zzq>) castSession.VVVVUVVV).iterator();
            while (it2.hasNext()) {
                it2.next().VVUUUUVVV(i);
            }
        }
        // Only non-zero codes reach this final session call, and it runs after every listener has
        // seen the code.
        this.VUVVUVUUUU.VUVVUVUUUU.UVVUVVVVVVUUUV();
    }

    public zzbm(zzbq castChannelCallbacks, int i) {
        this.VUVVUVUUUU = castChannelCallbacks;
        this.UVUVV = i;
    }
}
