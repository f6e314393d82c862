/*
 * Sends one remote request that carries the boolean chosen at construction plus a level and a flag
 * read from the shared session, then completes the task source right away without waiting for any
 * reply. The session values are read when the call runs, so a reset by zzbl, which sets them to
 * 0.0 and false, changes what goes out.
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

public final class zzba implements RemoteCall {
    public final zzbr UVVVUUV;
    /**
     * Written to the parcel as the int 1 for true and 0 for false, ahead of the session values.
     */
    public final boolean VVUUUUVVV;

    public zzba(zzbr session, boolean enabled) {
        this.UVVVUUV = session;
        this.VVUUUUVVV = enabled;
    }

    @Override
    public final void UVVVUUV(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        BaseGmsClient castClient = (com.google.android.gms.cast.internal.zzy) client;
        Logger logger = zzbr.UUVVVVUUUV;
        Context context = castClient.UVVUUU;
        ComplianceOptions options = ComplianceOptions.UVUVVUVUUVV().UVVVUUV();
        com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.UVVUUU();
        zzbr session = this.UVVVUUV;
        double level = session.VVVVUVVUVVUV;
        int flagValue = session.VUUUUVUV ? 1 : 0;
        ApiMetadata metadata = new ApiMetadata(options);
        Parcel parcel = service.UUVVUUVVVUV();
        int ignored = com.google.android.gms.internal.cast.zzc.UVVVUUV;
        // Parcel fields are read back in write order, so this order is fixed; for example true,
        // 0.5 and false go out as 1, 0.5, 0.
        parcel.writeInt(this.VVUUUUVVV ? 1 : 0);
        parcel.writeDouble(level);
        parcel.writeInt(flagValue);
        com.google.android.gms.internal.cast.zzc.VVUUVUVU(parcel, metadata);
        service.VUUVUVU(8, parcel);
        taskCompletionSource.VVUUUUVVV(null);
    }
}
