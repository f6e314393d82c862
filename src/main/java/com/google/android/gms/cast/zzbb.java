/*
 * Sends two strings to the service under code 14 and, instead of completing the task at once,
 * parks its completion source in a lock-guarded session slot so that a later answer can settle it.
 * The slot holds one source at a time, so a new call displaces any earlier one. The session helper
 * UVVVUUUUU runs before anything is written, as in zzbe and zzbh.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbb implements RemoteCall {
    public final zzbr UVVVUUV;
    /**
     * Written first, before the second string, so swapping the constructor arguments swaps their
     * order in the parcel.
     */
    public final String VVUUUUVVV;
    public final String VVUUVUVU;

    public zzbb(zzbr session, String firstValue, String secondValue) {
        this.UVVVUUV = session;
        this.VVUUUUVVV = firstValue;
        this.VVUUVUVU = secondValue;
    }

    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        Logger logger = zzbr.UUVVVVUUUV;
        zzbr session = this.UVVVUUV;
        session.UVVVUUUUU();
        Context context = castClient.UVVUUU;
        ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
        com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        ApiMetadata metadata = new ApiMetadata(options);
        String firstValue = this.VVUUUUVVV;
        String secondValue = this.VVUUVUVU;
        Parcel parcel = service.UUVVUUVVVUV();
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        // The helper is called once with null and once with the metadata, in that order, so the
        // receiver reads two entries after the strings.
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, null);
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
        service.VUUVUVU(14, parcel);
        // The slot is read and replaced under one lock on the session's monitor object, so two
        // concurrent calls cannot both find it empty.
        synchronized (session.VUVVUVUUUU) {
            // A still pending source is failed before the new one takes its place.
            if (session.UUUUUVUUVVVVV != null) {
                session.VVUUVVVVU(2477);
            }
            session.UUUUUVUUVVVVV = taskCompletionSource;
        }
    }
}
