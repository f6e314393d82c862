/*
 * Sends a single request with code 19 whose parcel holds only API metadata, and completes the task
 * source with Boolean.TRUE as soon as the parcel is handed off. It keeps no fields, so one
 * instance behaves the same on every call.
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

public final class zzbd implements RemoteCall {
    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        Logger logger = zzbr.UUVVVVUUUV;
        Context context = castClient.UVVUUU;
        ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
        com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        ApiMetadata metadata = new ApiMetadata(options);
        Parcel parcel = service.UUVVUUVVVUV();
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
        service.VUUVUVU(19, parcel);
        // zzba and zzbg pass null here; this call gives callers a Boolean result instead.
        taskCompletionSource.VVUUUUVVV(Boolean.TRUE);
    }
}
