/*
 * Sends one string twice in a row, first under code 12 and then under code 11, each in its own
 * parcel with the same metadata, then completes the task source with null. Before writing anything
 * it checks, with the message "Not active connection", that the session state field is not 1, the
 * value zzbl stores on reset, so the check fails on a reset session.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbf implements RemoteCall {
    public final zzbr UVVVUUV;
    public final String VVUUUUVVV;

    public zzbf(zzbr session, String value, RemoteMediaClient remoteMediaClient) {
        this.UVVVUUV = session;
        this.VVUUUUVVV = value;
    }

    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        Logger logger = zzbr.UUVVVVUUUV;
        // The state is read from the session on every run, so one instance can pass the check once
        // and fail on a later run after a reset.
        Preconditions.VVUUVVVVU("Not active connection", this.UVVVUUV.UVVVUVVU != 1);
        Context context = castClient.UVVUUU;
        ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
        ApiMetadata metadata = new ApiMetadata(options);
        com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        Parcel parcel = service.UUVVUUVVVUV();
        String value = this.VVUUUUVVV;
        parcel.writeString(value);
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
        service.VUUVUVU(12, parcel);
        // The service handle is fetched again for the second request, while the metadata object is
        // shared by both parcels.
        com.google.android.gms.internal.cast.zza secondService = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        Parcel secondParcel = secondService.UUVVUUVVVUV();
        secondParcel.writeString(value);
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(secondParcel, metadata);
        // Code 11 goes out only after code 12 has been handed off.
        secondService.VUUVUVU(11, secondParcel);
        taskCompletionSource.VVUUUUVVV(null);
    }
}
