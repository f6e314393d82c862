/*
 * Builds the cast client from the API options: it takes the device, a bundle and a string label
 * out of the cast options and hands them, with the connection callbacks, to a new zzy instance.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zzbi extends Api.AbstractClientBuilder {
    public zzbi() {
    }

    @Override
    public final Api.Client UVVVUUV(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Cast.CastOptions castOptions = (Cast.CastOptions) apiOptions;
        // Options are required; a null value fails here with this message instead of producing a
        // client without a device.
        Preconditions.UVVUVVVVVVUUUV(castOptions, "Setting the API options is required.");
        Object marker = com.google.android.gms.cast.internal.zzy.VVUUVUUV;
        String label = castOptions.UUVUVVUVUUUUU;
        CastDevice device = castOptions.VUVVUVUUUU;
        Bundle bundle = castOptions.UVVUUU;
        // The label is passed after the bundle, not in the order the fields were read, and a
        // literal 0 sits between the device and the bundle.
        return new com.google.android.gms.cast.internal.zzy(context, looper, clientSettings, device, 0, bundle, label,
                connectionCallbacks, onConnectionFailedListener);
    }
}
