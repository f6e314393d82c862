/*
 * Sends one string to the service under code 5 and parks the completion source in a lock-guarded
 * session slot so that a later answer can settle it. Unlike zzbb, which displaces an earlier
 * source, this call keeps the first source and fails the newcomer with an exception built from
 * status 2001.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbh implements RemoteCall {
    public final zzbr UVVVUUV;
    public final String VVUUUUVVV;

    public zzbh(zzbr session, String value) {
        this.UVVVUUV = session;
        this.VVUUUUVVV = value;
    }

    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        zzbr session = this.UVVVUUV;
        String value = this.VVUUUUVVV;
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        Logger logger = zzbr.UUVVVVUUUV;
        // The session helper runs before the parcel is built, in the same order as zzbb and zzbe.
        session.UVVVUUUUU();
        Context context = castClient.UVVUUU;
        ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
        com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        ApiMetadata metadata = new ApiMetadata(options);
        Parcel parcel = service.UUVVUUVVVUV();
        parcel.writeString(value);
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
        service.VUUVUVU(5, parcel);
        // Check and store happen under one lock on the session's monitor, so of two concurrent
        // calls only one can claim the empty slot.
        synchronized (session.UVUVV) {
            if (session.UVUUUUUUVUUUVU == null) {
                session.UVUUUUUUVUUUVU = taskCompletionSource;
                // Returning here skips the rejection below and leaves the stored source pending.
                return;
            }
            // Only one such request may be pending at a time.
            taskCompletionSource.UVVVUUV(ApiExceptionUtil.UVVVUUV(new Status(2001, null, null, null)));
        }
    }
}
