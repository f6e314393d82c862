/*
 * Receives Cast channel callbacks through the zzai base for one zzbr session and routes each one.
 * Text messages, status updates and several int codes are wrapped in small Runnables (zzbn, zzbl,
 * zzbj, zzbm, zzbk, zzbp, zzbo) and posted through the object zzbr.UVVUUVVVU returns, so their
 * work runs when that object runs them, not inside the callback. Other callbacks call static zzbr
 * helpers at once, store values on the session, or only log.
 */
package com.google.android.gms.cast;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Status;

@VisibleForTesting
public final class zzbq extends com.google.android.gms.cast.internal.zzai {
    public final zzbr VUVVUVUUUU;

    public zzbq(zzbr castSession) {
        super();
        this.VUVVUVUUUU = castSession;
    }

    @Override
    public final void UUUVUVVUUVVU(String str, String str2) {
        zzbr.UUVVVVUUUV.UVVVUUV("Receive (type=text, ns=%s) %s", str, str2);
        // Only the namespace and text are logged here; the callback lookup and delivery wait for
        // zzbn on the posted path.
        zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbn(this, str, str2));
    }

    @Override
    public final void UUVUVVUVUUUUU(int i) {
        zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbl(this, i));
    }

    @Override
    public final void UUVVVU(int i, long j) {
        zzbr.UVUUUVU(this.VUVVUVUUUU, j, i);
    }

    @Override
    public final void UUVVVVUUUV(int i) {
        zzbr.VUUVV(this.VUVVUVUUUU, i);
    }

    @Override
    public final void UVUUU(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) {
        zzbr castSession = this.VUVVUVUUUU;
        castSession.UVVUUU = applicationMetadata;
        castSession.UUVUVVUVUUUUU = str;
        com.google.android.gms.cast.internal.zzr result = new com.google.android.gms.cast.internal.zzr(
                new Status(0, null, null, null), applicationMetadata, str, str2, z);
        // The pending result, if any, receives this success result once and is then cleared, so a
        // later call finds null and completes nothing.
        synchronized (castSession.VUVVUVUUUU) {
            if (castSession.UUUUUVUUVVVVV != null) {
                castSession.UUUUUVUUVVVVV.VVUUUUVVV(result);
            }
            castSession.UUUUUVUUVVVVV = null;
        }
    }

    @Override
    public final void UVUVVUVUUVV(int i) {
        zzbr castSession = this.VUVVUVUUUU;
        // VUUVV always runs; the zzbo post happens only when the VVUVUVVVUVU listener exists.
        zzbr.VUUVV(castSession, i);
        if (castSession.VVUVUVVVUVU != null) {
            zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbo(this, i));
        }
    }

    @Override
    public final void UVUVVVVVUUV(int i) {
        Logger logger = zzbr.UUVVVVUUUV;
        // Passes the int straight to the session's VVUUVVVVU on the calling thread, unlike the
        // posted callbacks.
        this.VUVVUVUUUU.VVUUVVVVU(i);
    }

    @Override
    public final void VUUUUUV(String str, byte[] bArr) {
        // Binary payloads are only logged by namespace and byte count; no callback receives them.
        zzbr.UUVVVVUUUV.UVVVUUV("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", str, Integer.valueOf(bArr.length));
    }

    @Override
    public final void VUUUVUVUUVVV(com.google.android.gms.cast.internal.zzac update) {
        zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbj(this, update));
    }

    @Override
    public final void VUVVUVV(long j) {
        // Same zzbr.UVUUUVU call as UUVVVU, with 0 in place of its int.
        zzbr.UVUUUVU(this.VUVVUVUUUU, j, 0);
    }

    @Override
    public final void VUVVUVVVVUUV(int i) {
        zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbm(this, i));
    }

    @Override
    public final void VUVVVUUUV(com.google.android.gms.cast.internal.zza update) {
        zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbk(this, update));
    }

    @Override
    public final void VUVVVUVV(int i) {
        zzbr.UVVUUVVVU(this.VUVVUVUUUU).post(new zzbp(this, i));
    }

    @Override
    public final void VVUUUVUVV(int i) {
        zzbr.VUUVV(this.VUVVUVUUUU, i);
    }

    @Override
    public final void VVVVVUVUUVUU() {
        zzbr.UUVVVVUUUV.UVVVUUV("Deprecated callback: \"onStatusReceived\"", new Object[0]);
    }
}
