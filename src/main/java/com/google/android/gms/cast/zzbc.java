/*
 * Sends two requests in sequence through service handles fetched one after the other: first code
 * 18 carrying a session value plus metadata, then code 17 carrying only metadata. The task source
 * gets null once both parcels have been handed off; no reply is awaited, so completion says only
 * that both were passed on.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbc implements RemoteCall {
    public final zzbr UVVVUUV;

    public zzbc(zzbr session) {
        this.UVVVUUV = session;
    }

    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        Context context = castClient.UVVUUU;
        ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
        com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        ApiMetadata metadata = new ApiMetadata(options);
        zzbr session = this.UVVVUUV;
        Parcel parcel = service.UUVVUUVVVUV();
        // The session value goes through a different zzc helper than the metadata and is read when
        // the call runs, not when the call is built.
        com.google.android.gms.internal.cast.zzc.UVUUUVU(parcel, session.VVUUUVUVV);
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
        service.VUUVUVU(18, parcel);
        com.google.android.gms.internal.cast.zza secondService = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        // The second parcel gets its own metadata object, built from the same compliance options.
        ApiMetadata secondMetadata = new ApiMetadata(options);
        Parcel secondParcel = secondService.UUVVUUVVVUV();
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(secondParcel, secondMetadata);
        secondService.VUUVUVU(17, secondParcel);
        taskCompletionSource.VVUUUUVVV(null);
    }
}
