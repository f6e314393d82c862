/*
 * Resets the session's connection fields to empty values, passes the given code to every
 * registered zzq item, then has the owner act on a listener key built from its listener and
 * looper. The fields are cleared before the items are told, so they see the reset state.
 */
package com.google.android.gms.cast;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class zzbl implements Runnable {
    public final zzbq VUVVUVUUUU;
    public final int UVUVV;

    public zzbl(zzbq callbacks, int code) {
        this.VUVVUVUUUU = callbacks;
        this.UVUVV = code;
    }

    @Override
    public final void run() {
        zzbq callbacks = this.VUVVUVUUUU;
        zzbr session = callbacks.VUVVUVUUUU;
        int code = this.UVUVV;
        session.VUUVUVUVVVU = -1;
        session.VUVVUUVVVUUUVV = -1;
        session.UVVUUU = null;
        session.UUVUVVUVUUUUU = null;
        session.VVVVUVVUVVUV = 0.0d;
        session.UVVUUUVV();
        session.VUUUUVUV = false;
        session.UVVUVUU = null;
        session.UVVVUVVU = 1;
        synchronized (session.VVVVUVVV) {
            // Iteration holds the list's own monitor; code that changes the list must take the
            // same lock for this loop to see a stable list.
            for (zzq item : (List<zzq>) session.VVVVUVVV) {
                item.UVUUUVU(code);
            }
        }
        zzbr owner = callbacks.VUVVUVUUUU;
        owner.UVVUVVVVVVUUUV();
        zzbq listener = owner.VVUUUVUVV;
        Preconditions.UVVUVVVVVVUUUV(listener, "Listener must not be null");
        Looper looper = owner.UVVVUUUUU;
        Preconditions.UVVUVVVVVVUUUV(looper, "Looper must not be null");
        // The key comes from a ListenerHolder built on the owner's looper and is passed to the
        // owner together with code 8415.
        ListenerHolder.ListenerKey key = new ListenerHolder<>(looper, listener).VVUUUUVVV;
        Preconditions.UVVUVVVVVVUUUV(key, "Key must not be null");
        owner.VVUUUUVVV(key, 8415);
    }
}
