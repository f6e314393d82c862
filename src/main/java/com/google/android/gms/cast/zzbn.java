/*
 * Runnable that delivers one text message, captured by zzbq, to the callback registered for its
 * namespace in the session's UVUVU map.
 */
package com.google.android.gms.cast;

import java.util.HashMap;

public final class zzbn implements Runnable {
    public final zzbq VUVVUVUUUU;
    public final String UVUVV;
    public final String UVVUUU;

    @Override
    public final void run() {
        Cast.MessageReceivedCallback callback;
        zzbq castChannelCallbacks = this.VUVVUVUUUU;
        HashMap callbacksByNamespace = castChannelCallbacks.VUVVUVUUUU.UVUVU;
        String namespace = this.UVUVV;
        // Only the map lookup is locked; the callback itself runs outside the lock.
        synchronized (callbacksByNamespace) {
            callback = (Cast.MessageReceivedCallback) callbacksByNamespace.get(namespace);
        }
        if (callback != null) {
            String message = this.UVVUUU;
            CastDevice castDevice = castChannelCallbacks.VUVVUVUUUU.VUUUV;
            callback.UVVVUUV(message);
            return;
        }
        // With no callback for the namespace, for example one that was never registered, the
        // message is dropped and only logged.
        zzbr.UUVVVVUUUV.UVVVUUV("Discarded message for unknown namespace '%s'", namespace);
    }

    public zzbn(zzbq castChannelCallbacks, String namespace, String message) {
        this.VUVVUVUUUU = castChannelCallbacks;
        this.UVUVV = namespace;
        this.UVVUUU = message;
    }
}
