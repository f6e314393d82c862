/*
 * Sends a string message under a namespace to the service, tagged with a fresh request id, and
 * leaves the task pending until a reply with that id settles it. The session supplies an atomic
 * counter for ids and a map from id to completion source; this call adds the entry before sending
 * and takes it out again if sending throws.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class zzbe implements RemoteCall {
    public final zzbr UVVVUUV;
    public final String VVUUUUVVV;
    public final String VVUUVUVU;

    public zzbe(zzbr session, String namespace, String message) {
        this.UVVVUUV = session;
        this.VVUUUUVVV = namespace;
        this.VVUUVUVU = message;
    }

    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        String namespace = this.VVUUUUVVV;
        String message = this.VVUUVUVU;
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        zzbr session = this.UVVVUUV;
        AtomicLong counter = session.UVUUVUUV;
        HashMap pending = session.UUUUU;
        // incrementAndGet gives each concurrent call a distinct id; with the counter at 4 this
        // call uses 5.
        long requestId = counter.incrementAndGet();
        session.UVVVUUUUU();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The source is registered under the request id until the answer arrives.
            pending.put(Long.valueOf(requestId), taskCompletionSource);
            Context context = castClient.UVVUUU;
            ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
            ApiMetadata metadata = new ApiMetadata(options);
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
            Parcel parcel = service.UUVVUUVVVUV();
            parcel.writeString(namespace);
            parcel.writeString(message);
            parcel.writeLong(requestId);
            com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
            // After a normal return the source stays in the map under its id; nothing in this call
            // completes it.
            service.VUUVUVU(9, parcel);
        } catch (RemoteException e) {
            // Removing the entry keeps a failed send from leaving behind a source that no reply
            // will match; ids are not reused, so if id 5 fails the next call still gets 6.
            pending.remove(Long.valueOf(requestId));
            taskCompletionSource.UVVVUUV(e);
        }
    }
}
